/*
 * Shared default codec and buffer instances, each created once at class load.
 */
package app.core;

public abstract class ValueConstants {
    public static final CodecDefault defaultCodec = new CodecDefault();
    public static final ByteBuffer2 defaultBuffer = new ByteBuffer2(16, BufferMode.DEFAULT);
}
