/*
 * Each helper sets one part of a MessageDialog from a string resource and returns another
 * resource's text for the caller to use.
 */
package app.core;

import android.content.Context;

/**
 * Fills a message dialog from two string resources. (The files also call this ContentBuilder.build,
 * ThemeImportErrors.describe and DeepLinkCheckHost.formatText / formatTextWithAction.)
 */
public final class DialogText {
    private DialogText() {
    }

    /** Sets the dialog's title to titleRes and returns the text of messageRes. */
    public static CharSequence formatText(Context context, int titleRes, MessageDialog dialog, int messageRes) {
        // Only the title is set; the caller applies the returned message.
        dialog.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    /** Sets the dialog's message to messageRes and returns the text of buttonRes, for its button. */
    public static CharSequence formatTextWithOption(Context context, int messageRes, MessageDialog dialog, int mask,
            int buttonRes) {
        // The message goes through showMessage, so the dialog updates before the button text is
        // returned.
        DialogHelper.showMessage(dialog, context.getText(messageRes), mask);
        return context.getText(buttonRes);
    }
}
