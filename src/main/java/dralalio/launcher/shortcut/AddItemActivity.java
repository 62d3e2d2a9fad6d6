/*
 * Builds the pin confirmation dialog for this activity, titled with the activity's title, with an
 * okay button and a dismiss handler that both end the activity.
 */
package dralalio.launcher.shortcut;

import androidx.appcompat.app.AppCompatActivity;

import app.core.DialogHelper;
import app.core.MessageDialog;
import dralalio.launcher.R;
import kotlin.Unit;

/** Confirms an item (shortcut or widget) that an app asks to pin to the launcher. */
public class AddItemActivity extends AppCompatActivity {

    /** The confirmation: the item's title; okay closes the screen. */
    public static void buildDialog(AddItemActivity activity, MessageDialog dialog) {
        dialog.setTitle(activity.getTitle());
        // The okay handler calls finish and returns Unit, since the dialog takes a Kotlin
        // Function1.
        DialogHelper.setPositiveButton(dialog, activity.getText(R.string.button_okay), null, false, false,
                (kotlin.jvm.functions.Function1<Object, Object>) d -> {
                    activity.finish();
                    return Unit.INSTANCE;
                }, 30);
        // Finishing on dismiss as well means the screen closes however the dialog goes away, not
        // only through okay.
        dialog.setOnDismiss((Runnable) activity::finish);
    }
}
