/*
 * Keeps the bandwidth estimator, fixed at construction, that network-type changes are passed to.
 */
package app.core;

/** Passes network-type changes on to a bandwidth estimator. */
public final class NetworkTypeListener {

    public final BandwidthEstimator estimator;

    public NetworkTypeListener(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }
}
