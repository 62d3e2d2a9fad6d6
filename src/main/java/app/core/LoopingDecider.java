package app.core;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlinx.coroutines.internal.Symbol;

/** Shared static helpers: the null marker of state flows and stream copying. */
public final class LoopingDecider {

    /** Stands for null where a flow cannot hold null. */
    public static final Symbol NULL = new Symbol("NULL");

    /** The same marker as {@link #NULL}. */
    public static final Symbol nullMarker = NULL;

    private LoopingDecider() {
    }

    /** Copies all of {@code input} to {@code output}; returns the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) {
        return ByteStreamsKt.copyTo(input, output, 8 * 1024);
    }
}
