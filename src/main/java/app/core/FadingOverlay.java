/*
 * Holds the view to fade; the field kind stores that view.
 */
package app.core;

import android.view.View;

/** A view that fades out once it has been shown (DispatchRunnable kind 11). */
public final class FadingOverlay {

    public final View kind;

    public FadingOverlay(View view) {
        this.kind = view;
    }
}
