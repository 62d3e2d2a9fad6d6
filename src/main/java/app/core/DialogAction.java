/*
 * A Function1 dialog action that, on every call, opens SettingsActivity from the captured
 * ProFeatureHolder's context.
 */
package app.core;

import android.content.Intent;
import dralalio.launcher.settings.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Merged dialog button actions, picked by index; 3 opens the settings from a pro-feature prompt. */
public final class DialogAction implements Function1<Object, Object> {
    public final int index;
    public final Object captured;

    public DialogAction(int index, Object captured) {
        this.index = index;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object dialog) {
        ProFeatureHolder holder = (ProFeatureHolder) captured;
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity; a
        // captured object of another type throws ClassCastException.
        holder.context.startActivity(new Intent(holder.context, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
