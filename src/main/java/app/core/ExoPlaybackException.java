/*
 * An exception for renderer failures that records which renderer failed, the format it was
 * handling, how well it supports that format, the media period and whether playback can recover.
 * The single constructor sets every field once.
 */
package app.core;

/** A playback failure raised by a renderer, with the format it was handling and how well it supports it. */
public final class ExoPlaybackException extends Exception {
    public static final int TYPE_RENDERER = 1;

    public final int type;
    public final int errorCode;
    public final String rendererName;
    public final int rendererIndex;
    public final Format rendererFormat;
    public final int rendererFormatSupport;
    public final MediaPeriodId mediaPeriodId;
    public final boolean isRecoverable;

    public ExoPlaybackException(int type, Exception cause, int errorCode, String rendererName, int rendererIndex,
                                Format rendererFormat, int rendererFormatSupport, MediaPeriodId mediaPeriodId,
                                boolean isRecoverable) {
        // The message is built by string concatenation, so renderer audio at index 1 with support
        // 4 reads "audio error, index=1, format=…, format_supported=4", and a null format prints
        // as null.
        super(rendererName + " error, index=" + rendererIndex + ", format=" + rendererFormat
                + ", format_supported=" + rendererFormatSupport, cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.mediaPeriodId = mediaPeriodId;
        this.isRecoverable = isRecoverable;
    }
}
