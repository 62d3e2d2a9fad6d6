/*
 * Declares the analog clock as a plain View with a static ClockCompanion and no drawing code of
 * its own.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import app.core.ClockCompanion;

/** The at-a-glance analog clock; its hands are drawn with the paints CaseInitializer case 1 makes. */
public class AnalogClockView extends View {
    public static final ClockCompanion Companion = new ClockCompanion();

    /**
     * Layout inflation calls this two-argument constructor, so the view can be declared in XML.
     */
    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
