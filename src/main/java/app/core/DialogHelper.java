/*
 * Routes the many builder calls onto a few setters. Every MessageDialog text call ends in
 * showMessage, which sets the message and then calls update, and every positive-button alias ends
 * in setPositiveButton. PopupDialog calls append typed rows (ITEM, HEADER, TEXT, SWITCH or OPTION)
 * in call order, a checked radio option also records its key, and the button calls overwrite one
 * primary button. run lets an action be a Function1, a Function0 or a Runnable.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The dialog-building calls in the forms the files make them. The trailing int of most calls is
 * the Kotlin default-argument mask; the callers pass the defaults themselves, so it is not read.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** Runs a button, row or option action with the given argument. */
    public static Object run(Object action, Object arg) {
        // Function1 is tried first, so an object that is both a Function1 and a Function0 gets the
        // argument; a Runnable, any other object or null returns null.
        if (action instanceof Function1) {
            return ((Function1) action).invoke(arg);
        } else if (action instanceof Function0) {
            return ((Function0) action).invoke();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
        return null;
    }

    // ---- MessageDialog ----

    public static void showMessage(MessageDialog dialog, CharSequence message, int mask) {
        // The message is set before update() runs, and a later call replaces it rather than adding
        // to it.
        dialog.message = message;
        dialog.update();
    }

    /**
     * Same as showMessage: it replaces the message and then updates.
     */
    public static void setMessage(MessageDialog dialog, CharSequence message, int mask) {
        showMessage(dialog, message, mask);
    }

    /**
     * Replaces the message rather than adding to it.
     */
    public static void addMessage(MessageDialog dialog, CharSequence message, int mask) {
        showMessage(dialog, message, mask);
    }

    /**
     * Same as showMessage: it replaces the message and then updates.
     */
    public static void setContent(MessageDialog dialog, CharSequence message, int mask) {
        showMessage(dialog, message, mask);
    }

    public static void setPositiveButton(MessageDialog dialog, CharSequence text, Object icon, boolean dismissOnly,
            boolean destructive, Object action, int mask) {
        // Only the text and action are stored, and a later call replaces both.
        dialog.positiveText = text;
        dialog.positiveAction = action;
    }

    public static void setPositive(MessageDialog dialog, CharSequence text, Object icon, boolean dismissOnly,
            boolean destructive, Object action, int mask) {
        setPositiveButton(dialog, text, icon, dismissOnly, destructive, action, mask);
    }

    public static void showButtonDialog(MessageDialog dialog, CharSequence text, Object icon, boolean dismissOnly,
            boolean destructive, Object action, int mask) {
        setPositiveButton(dialog, text, icon, dismissOnly, destructive, action, mask);
    }

    public static void setNegativeButton(MessageDialog dialog, CharSequence text, Object action, int mask) {
        // Replaces the text and action of any earlier negative button.
        dialog.negativeText = text;
        dialog.negativeAction = action;
    }

    public static void setIcon(MessageDialog dialog, int iconRes, int mask) {
        // Only the resource id is stored; no update call follows.
        dialog.iconRes = iconRes;
    }

    public static void showIcon(MessageDialog dialog, int iconRes, int mask) {
        setIcon(dialog, iconRes, mask);
    }

    public static void showLoading(MessageDialog dialog) {
        // Only the flag is set; unlike showMessage, no update call follows.
        dialog.loading = true;
    }

    public static void show(MessageDialog dialog) {
        dialog.show();
    }

    // ---- PopupDialog ----

    public static void addInfoItem(PopupDialog dialog, Object key, CharSequence title, CharSequence summary, Icon icon,
            Object action, boolean checked, int mask) {
        // Rows keep the order of the calls, and checked is stored on the row as given.
        dialog.add(new PopupDialog.Row(PopupDialog.ITEM, key, title, summary, icon, action, checked));
    }

    public static void addItem(PopupDialog dialog, Object key, CharSequence title, CharSequence summary, Icon icon,
            Object action, boolean checked, int mask) {
        addInfoItem(dialog, key, title, summary, icon, action, checked, mask);
    }

    public static void addOption(PopupDialog dialog, Object key, CharSequence title, CharSequence summary, Icon icon,
            Object action, boolean checked, int mask) {
        addInfoItem(dialog, key, title, summary, icon, action, checked, mask);
    }

    public static void addRow(PopupDialog dialog, Object key, CharSequence title, CharSequence summary, Icon icon,
            Object action, boolean checked, int mask) {
        addInfoItem(dialog, key, title, summary, icon, action, checked, mask);
    }

    public static void showItem(PopupDialog dialog, Object key, CharSequence title, CharSequence summary, Icon icon,
            Object action, int mask) {
        // showItem and addActionItem always add unchecked ITEM rows.
        addInfoItem(dialog, key, title, summary, icon, action, false, mask);
    }

    public static void addActionItem(PopupDialog dialog, Object key, CharSequence title, CharSequence summary, Icon icon,
            Object action, int mask) {
        addInfoItem(dialog, key, title, summary, icon, action, false, mask);
    }

    public static void addStyledItem(PopupDialog dialog, int layout, Object key, CharSequence title,
            CharSequence summary, Icon icon, Object style, Object action, Object trailing, boolean checked,
            boolean enabled, boolean selected, Object extra, Object extra2, int mask) {
        // Adds the same ITEM row as addInfoItem, then sets the style on the row that add returns.
        dialog.add(new PopupDialog.Row(PopupDialog.ITEM, key, title, summary, icon, action, checked)).style = style;
    }

    public static void addHeader(PopupDialog dialog, CharSequence title) {
        // A header row carries only its title; its key, summary, icon and action are null.
        dialog.add(new PopupDialog.Row(PopupDialog.HEADER, null, title, null, null, null, false));
    }

    public static void setMessage(PopupDialog dialog, CharSequence text, boolean selectable, int mask) {
        // Each call appends a new TEXT row; it does not replace an earlier one.
        dialog.add(new PopupDialog.Row(PopupDialog.TEXT, null, text, null, null, null, false));
    }

    public static void addDescription(PopupDialog dialog, CharSequence text, boolean selectable, int mask) {
        // Appends the same TEXT row as setMessage.
        setMessage(dialog, text, selectable, mask);
    }

    public static void addText(PopupDialog dialog, CharSequence text, boolean selectable, int mask) {
        setMessage(dialog, text, selectable, mask);
    }

    public static void setSwitch(PopupDialog dialog, Object key, CharSequence title, CharSequence summary, Icon icon,
            Object action, boolean checked, int mask) {
        // Has the same fields as an ITEM row, typed SWITCH, with checked stored on the row.
        dialog.add(new PopupDialog.Row(PopupDialog.SWITCH, key, title, summary, icon, action, checked));
    }

    /** The description of a row that opens something: the text as given. */
    public static CharSequence formatDescription(PopupDialog dialog, CharSequence text, Object suffix, int mask) {
        // Returns the text unchanged, so null text gives null.
        return text;
    }

    public static void addButton(PopupDialog dialog, CharSequence text, Object action, int mask) {
        // Overwrites the single primary button, so the last call wins.
        dialog.primaryText = text;
        dialog.primaryAction = action;
    }

    public static void addPrimaryButton(PopupDialog dialog, CharSequence text, Object action, int mask) {
        // Overwrites the same primary button as addButton.
        addButton(dialog, text, action, mask);
    }

    public static void addRadioOption(PopupDialog dialog, Object key, CharSequence title, CharSequence summary,
            Object icon, Object action, Object trailing, boolean checked, boolean enabled, Object extra,
            Object extra2, int mask) {
        PopupDialog.Row row = dialog.add(new PopupDialog.Row(PopupDialog.OPTION, key, title, summary, icon, action, checked));
        // Only a checked option updates selectedOption, so with two checked the later key wins,
        // and with none any earlier value stays.
        if (checked) {
            dialog.selectedOption = key;
        }
    }

    public static void addChoice(PopupDialog dialog, Object key, CharSequence title, CharSequence summary,
            Object icon, Object action, Object trailing, boolean checked, boolean enabled, Object extra,
            Object extra2, int mask) {
        // An alias of addRadioOption, with the same selection rule.
        addRadioOption(dialog, key, title, summary, icon, action, trailing, checked, enabled, extra, extra2, mask);
    }

    public static void addItem(PopupDialog dialog, Object key, CharSequence title, CharSequence summary,
            Object icon, Object action, Object trailing, boolean checked, boolean enabled, Object extra,
            Object extra2, int mask) {
        addRadioOption(dialog, key, title, summary, icon, action, trailing, checked, enabled, extra, extra2, mask);
    }

    public static void setOnOptionSelected(PopupDialog dialog, Object action) {
        // Replaces any earlier selection handler.
        dialog.optionSelectedAction = action;
    }

    public static void addVideo(PopupDialog dialog, Object media, Object player) {
        // Stores the media and the player together; neither is started here.
        dialog.video = media;
        dialog.videoPlayer = player;
    }

    /** The name of an image request's precision, for its string form. */
    public static String precisionName(Object precision) {
        // Uses String.valueOf, so null gives "null" and any other value uses its toString.
        return String.valueOf(precision);
    }
}
