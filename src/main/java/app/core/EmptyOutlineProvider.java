/*
 * Gives any view it is set on an empty zero-by-zero rectangle as its outline, leaving no area for
 * outline-based shadow or clipping.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class EmptyOutlineProvider extends ViewOutlineProvider {
    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        outline.setRect(0, 0, 0, 0);
    }
}
