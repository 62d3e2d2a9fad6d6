/*
 * Builds a MessageDialog without showing it, filling the title, message, icon, cancelable flag and
 * tag, then adding one positive button through DialogHelper.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Builds the app's dialogs. */
public class DialogFactory {

    /**
     * A message dialog with the title, the message (text, or a string resource when messageRes is
     * not 0), the icon and one button that runs action; its tag names the feature area. The
     * other arguments (content, layout, image, extra, delay) are unused by the prompts built here,
     * and mask is Kotlin's default-argument mask.
     */
    public static Object create(Context context, int titleRes, CharSequence message, int messageRes, int buttonRes,
            Object content, int layoutRes, int iconRes, Object image, Object extra, boolean cancelable,
            FeatureArea area, long delayMs, Object action, int mask) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.title = context.getText(titleRes);
        // A nonzero messageRes wins over the message text; with messageRes 0 the given text is
        // used, even if it is null.
        dialog.message = messageRes != 0 ? context.getText(messageRes) : message;
        dialog.iconRes = iconRes;
        dialog.cancelable = cancelable;
        dialog.tag = area.name();
        // A buttonRes of 0 falls back to the okay string; the button is built with a null icon and
        // is neither dismiss-only nor destructive.
        DialogHelper.setPositiveButton(dialog, context.getText(buttonRes != 0 ? buttonRes : R.string.button_okay), null, false, false, action, 0);
        return dialog;
    }
}
