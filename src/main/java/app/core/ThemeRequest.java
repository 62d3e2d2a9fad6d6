/*
 * Pairs a carousel's fixed snap helper with a mutable slot for its job, which stays null until
 * something stores one.
 */
package app.core;

import androidx.recyclerview.widget.SnapHelper;

import kotlinx.coroutines.Job;

/** The pending apply-theme job of a carousel, and the snap helper that tells which theme is centred. */
public final class ThemeRequest {
    public final SnapHelper snapHelper;
    public Job job;

    public ThemeRequest(SnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }
}
