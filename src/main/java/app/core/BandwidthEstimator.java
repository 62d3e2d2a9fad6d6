/*
 * Holds the state of a download bitrate estimate: network type, country code, the current
 * estimate, running byte and time totals, a sample window and a PercentileWindow. The starting
 * estimate depends only on the network type. notifySample keeps the most recently reported sample
 * and drops repeats of an idle one.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

/**
 * The estimated download bitrate, in bits per second, with the current sample window. A network
 * change starts it again from the default for the new network type.
 */
public final class BandwidthEstimator {

    public final Context context;

    public final boolean resetOnNetworkChange;

    /** The time source: SystemClock's elapsedRealtime(). */
    public final Object clock = SystemClock.class;

    public final PercentileWindow percentile = new PercentileWindow();

    public int networkType;

    public String countryCode;

    public long bitrateEstimate;

    public int streamCount;

    public long sampleStartTimeMs;

    public long sampleBytes;

    public long totalElapsedTimeMs;

    public long totalBytes;

    /** The last sample reported by notifySample: elapsed ms, bytes, bitrate estimate. */
    public long[] lastSample;

    public BandwidthEstimator(Context context, boolean resetOnNetworkChange) {
        this.context = context;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    /** The starting estimate for a network type (see NetworkTypeObserver), in bits per second. */
    public long initialBitrateEstimate(int networkType) {
        switch (networkType) {
            case 2:
            case 7:
                // Types 2 and 7 start at 6,000,000 bps and type 6 at 3,000,000; every other type,
                // including unknown values, starts at 1,000,000.
                return 6_000_000L;
            case 6:
                return 3_000_000L;
            default:
                return 1_000_000L;
        }
    }

    /** Records a sample unless it repeats an empty one with the same estimate. */
    public void notifySample(int elapsedMs, long bytes, long bitrate) {
        // The first call always records a sample because lastSample starts null. After (0, 0,
        // 1000000), a second (0, 0, 1000000) is dropped, but (0, 0, 2000000) is kept.
        if (elapsedMs == 0 && bytes == 0 && lastSample != null && lastSample[2] == bitrate) {
            return;
        }
        lastSample = new long[] {elapsedMs, bytes, bitrate};
    }
}
