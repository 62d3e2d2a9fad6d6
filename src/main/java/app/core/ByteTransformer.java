/*
 * Transforms a range of a byte array into a new byte array.
 */
package app.core;

public interface ByteTransformer {

    byte[] transform(byte[] data, int offset, int length);
}
