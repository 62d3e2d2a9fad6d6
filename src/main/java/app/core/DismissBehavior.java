/*
 * Mirrors every swipe direction set on the behavior into a public field that starts at
 * SWIPE_DIRECTION_ANY.
 */
package app.core;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Material's SwipeDismissBehavior that also tells the swipe direction it was given. */
public class DismissBehavior<V extends View> extends SwipeDismissBehavior<V> {
    public int swipeDirection = SWIPE_DIRECTION_ANY;

    @Override
    public void setSwipeDirection(int direction) {
        // The superclass is set first, then the field, so the two always agree.
        super.setSwipeDirection(direction);
        swipeDirection = direction;
    }
}
