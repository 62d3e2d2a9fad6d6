/*
 * Holds mutable sample-window state: the sample list, its sort order, the next sample index and
 * the summed weight.
 */
package app.core;

import java.util.ArrayList;

/** The weighted bitrate samples of a bandwidth estimate; cleared when the network changes. */
public final class PercentileWindow {

    public final ArrayList samples = new ArrayList();

    /** -1 when the samples are in no known order. */
    public int sortOrder = -1;

    public int nextSampleIndex;

    public int totalWeight;
}
