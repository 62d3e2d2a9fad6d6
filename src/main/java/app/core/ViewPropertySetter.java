/*
 * Animates one View property along a spline: index, fixed at construction, picks which setter
 * receives get(t) each time setProperty is called.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.motion.utils.ViewSpline;

public final class ViewPropertySetter extends ViewSpline {
    public final int index;

    public ViewPropertySetter(int index) { super(); this.index = index; }

    @Override
    public final void setProperty(View view, float t) {
        // Indices 0 to 10 map to the listed setters, so 7 applies get(t) as scaleX; any other
        // value, such as 11 or -1, sets translationZ.
        switch (index) {
            case 0: view.setAlpha(get(t)); break;
            case 1: view.setElevation(get(t)); break;
            case 2: view.setPivotX(get(t)); break;
            case 3: view.setPivotY(get(t)); break;
            case 4: view.setRotation(get(t)); break;
            case 5: view.setRotationX(get(t)); break;
            case 6: view.setRotationY(get(t)); break;
            case 7: view.setScaleX(get(t)); break;
            case 8: view.setScaleY(get(t)); break;
            case 9: view.setTranslationX(get(t)); break;
            case 10: view.setTranslationY(get(t)); break;
            default: view.setTranslationZ(get(t)); break;
        }
    }
}
