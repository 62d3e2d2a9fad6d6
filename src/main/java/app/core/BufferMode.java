/*
 * DEFAULT is the only mode, so any non-null mode that a ByteBuffer2 holds is DEFAULT.
 */
package app.core;

/** How a ByteBuffer2 behaves when it is full. */
public enum BufferMode {
    DEFAULT
}
