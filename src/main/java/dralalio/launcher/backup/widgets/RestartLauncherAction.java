/*
 * Relaunches the app from a dialog button: invoke takes the MessageDialog it belongs to, asks the
 * package manager for this package's launch intent and starts it in a fresh task.
 */
package dralalio.launcher.backup.widgets;

import android.content.Context;
import android.content.Intent;

import app.core.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Restarts the launcher: its home screen starts again in a new task. */
public final class RestartLauncherAction implements Function1<Object, Object> {
    public final int index;
    public final Object extra;

    public RestartLauncherAction(int index, Object extra) {
        this.index = index;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object dialog) {
        // The argument must be a MessageDialog, or the cast throws ClassCastException.
        Context context = ((MessageDialog) dialog).context;
        Intent home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK lets startActivity work from a non-activity context, and CLEAR_TASK removes the
        // existing task so the home screen starts from scratch.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(home);
        // Function1 must return a value, so Unit.INSTANCE stands in for no result.
        return Unit.INSTANCE;
    }
}
