package app.core;

import android.view.View;

/**
 * Animates one View property chosen by index, using the interpolated value for the progress t.
 */
public final class ViewPropertySetter extends PropertySetter {
    public final int index;

    public ViewPropertySetter(int index) { super(); this.index = index; }

    @Override
    public final void applyProperty(View view, float t) {
        // Indices 0 to 10 map to the cases below. Any other index, negative ones included, sets
        // translationZ.
        switch (index) {
            case 0: view.setAlpha(interpolate(t)); break;
            case 1: view.setElevation(interpolate(t)); break;
            case 2: view.setPivotX(interpolate(t)); break;
            case 3: view.setPivotY(interpolate(t)); break;
            case 4: view.setRotation(interpolate(t)); break;
            case 5: view.setRotationX(interpolate(t)); break;
            case 6: view.setRotationY(interpolate(t)); break;
            case 7: view.setScaleX(interpolate(t)); break;
            case 8: view.setScaleY(interpolate(t)); break;
            case 9: view.setTranslationX(interpolate(t)); break;
            case 10: view.setTranslationY(interpolate(t)); break;
            default: view.setTranslationZ(interpolate(t)); break;
        }
    }
}
