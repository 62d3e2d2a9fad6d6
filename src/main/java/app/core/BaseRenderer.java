/*
 * Base for track renderers: enable stores the sample stream, formats, period id and time offset,
 * then calls the onEnabled hook. readSource pulls data from that stream, shifts sample and
 * subsample times by streamOffsetUs, and keeps lastReadUs at the latest read time, or at
 * Long.MIN_VALUE once the end flag is seen. createRendererException builds errors, probing
 * supportsFormat under a reentrancy guard. Subclasses provide rendering, readiness, name and
 * format support.
 */
package app.core;

public abstract class BaseRenderer implements Renderer {
  public final Object lock = new Object();
  public final int trackType;
  public int index;
  public RendererConfiguration rendererConfig;
  public int renderingMode;
  public RenderPlan renderState;
  public RendererStatus status;

  public Format[] formats;
  public SampleSyncStream stream;
  public boolean streamIsFinal;
  /**
   * Long.MIN_VALUE means nothing pending: it is set at construction and when an end buffer is
   * read, and hasReadStreamToEnd tests for it.
   */
  public long lastReadUs;
  public long streamOffsetUs;
  public long lastPositionUs;
  public boolean isHandlingError;
  public final RendererHolder formatHolder;
  public MediaPeriodId mediaPeriodId;
  public PlayerId playerId;
  public RenderState playbackState;

  public BaseRenderer(int trackType) {
    this.trackType = trackType;
    this.formatHolder = new RendererHolder(7, false);
    this.lastReadUs = Long.MIN_VALUE;
    this.renderState = RenderPlan.StaticPlan;
  }

  public final void enable(Format[] formats, SampleSyncStream stream, long baseStartTimeUs, long str, final MediaPeriodId mediaPeriodId) {
    // Precondition: the stream must not already be marked final, or checkState throws.
    Assertions.checkState(!this.streamIsFinal);
    this.stream = stream;
    this.mediaPeriodId = mediaPeriodId;
    // lastReadUs is seeded from the start time only while it holds the sentinel, so an existing
    // read position is kept.
    if (this.lastReadUs == Long.MIN_VALUE) {
      this.lastReadUs = baseStartTimeUs;
    }

    this.formats = formats;
    this.streamOffsetUs = str;
    this.onEnabled(formats, baseStartTimeUs, str, mediaPeriodId);
  }

  public void onEnabled(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) { }

  public abstract int supportsFormat(Format format) throws ExoPlaybackException;

  public MediaClock getMediaClock() {
    return null;
  }

  public void onReset() {}

  public void onStarted() {}

  public void onStopped() {}

  public abstract void onDisabled();

  public void onReleased() {}

  @Override
  public void handleMessage(int messageType, Object message) {

  }

  public void setPlaybackSpeed(float currentSpeed, float targetSpeed) { }

  public abstract void render(long positionUs, long elapsedRealtimeUs);

  public void onFlagsChanged(boolean first, boolean second) { }

  public final boolean hasReadStreamToEnd() {
    return this.lastReadUs == Long.MIN_VALUE;
  }

  public int getCapabilities() {
    return 0;
  }

  public void onWakeup() {}

  public final ExoPlaybackException createRendererException(Exception cause, Format format, boolean isRecoverable, int errorCode) {
    int formatSupport = 4;

    // The flag stops a nested call from probing supportsFormat again, for example if
    // supportsFormat itself builds a renderer exception.
    if (format != null && this.isHandlingError == false) {
      this.isHandlingError = true;

      try {
        int support = supportsFormat(format);
        // Keeps the low three bits, so a support value of 26 (0b11010) gives 2; if the probe
        // throws or is skipped, the default 4 stays.
        formatSupport = support & 0b111;
      } catch (ExoPlaybackException ignored) {
        // keep the default format support
      } finally {
        this.isHandlingError = false;
      }
    }

    String name = getName();
    int rendererIndex = this.index;
    MediaPeriodId mediaPeriodId = this.mediaPeriodId;

    if (format == null) {
      formatSupport = 4;
    }

    return new ExoPlaybackException(1, cause, errorCode, name, rendererIndex, format, formatSupport, mediaPeriodId, isRecoverable);
  }

  public abstract String getName();

  public abstract void resetPosition(boolean joining, long positionUs);

  public long getDurationToProgressUs(long timeUs, long elapsedRealtimeUs) {
    // With renderingMode 1 and the source or renderer ready, this waits 1,000,000 us (one second);
    // every other case waits 10,000 us.
    return this.renderingMode == 1
        && (this.isSourceReady() || this.isReady())
        ? 1000000L
        : 10000L;
  }

  public abstract boolean isSourceReady();

  public abstract boolean isReady();

  public final int readSource(final RendererHolder holder, DecoderInputBuffer buffer, final int flags) {
    int result = this.stream.readData(holder, buffer, flags);

    byte kRead = -4;
    byte kStreamEnd = -3;

    // For a read buffer, flag 4 ends the stream: lastReadUs is reset, and the result is -3 until
    // streamIsFinal is set, then -4.
    if (result == kRead) {
      boolean t = buffer.isFlagSet(4);

      if (t) {
        this.lastReadUs = Long.MIN_VALUE;

        if (streamIsFinal == false) {
          return kStreamEnd;
        }

        return kRead;
      }

      // Moves sample time into renderer time, so timeUs 500 with offset 1000 becomes 1500;
      // lastReadUs only grows.
      buffer.timeUs = buffer.timeUs + this.streamOffsetUs;
      this.lastReadUs = Math.max(this.lastReadUs, buffer.timeUs);
    } else if (result == -5) {
      Object obj = holder.trackFormat;
      Format format = (Format) obj;

      long t = format.subsampleOffsetUs;

      if (t != Long.MAX_VALUE) {
        FormatBuilder fb = format.buildUpon();
        fb.subsampleOffsetUs = t + this.streamOffsetUs;
        holder.trackFormat = new Format(fb);
      }
    }

    return result;
  }
}
