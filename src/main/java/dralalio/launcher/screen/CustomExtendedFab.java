/*
 * Extends the Material extended floating action button with only the code constructor and the one
 * layout inflation calls with attributes.
 */
package dralalio.launcher.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The themes screen's main button: text and icon, tinted with the centred theme's colours. */
public class CustomExtendedFab extends ExtendedFloatingActionButton {
    public CustomExtendedFab(Context context) {
        super(context);
    }

    public CustomExtendedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
