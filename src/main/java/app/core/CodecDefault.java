package app.core;

/** The default codec settings. */
public final class CodecDefault {
}
