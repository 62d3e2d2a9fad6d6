/*
 * Schedules frame steps for a side sheet. settleTo records the wanted state and posts a frame
 * callback with postOnAnimation only when no step is pending. A later settleTo before that frame
 * only changes targetState, which the step then reads.
 */
package app.core;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Moves a side sheet on, frame by frame, while its drag helper settles it towards targetState
 * (DispatchRunnable kind 15 is the frame step).
 */
public final class SettleTracker {

    public final SideSheetBehavior behavior;

    public final ViewDragHelper dragHelper;

    public final View sheet;

    public int targetState;

    public boolean scheduled;

    public SettleTracker(SideSheetBehavior behavior, ViewDragHelper dragHelper, View sheet) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.sheet = sheet;
    }

    /** Aims at state and posts the next step on the sheet's next frame, unless one is posted. */
    public void settleTo(int state) {
        targetState = state;
        // Nothing here sets scheduled back to false, so the frame step must clear it before later
        // calls can post again.
        if (!scheduled) {
            sheet.postOnAnimation(new DispatchRunnable(15, this));
            scheduled = true;
        }
    }
}
