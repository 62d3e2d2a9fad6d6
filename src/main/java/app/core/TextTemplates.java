/*
 * Looks up a string resource and formats it through Context.getString, with args.value as its only
 * argument.
 */
package app.core;

import android.content.Context;

/**
 * Formats a string resource with one argument. (The files also call this ContentFactory.create and
 * ResourceFormatter.formatWithArgs.)
 */
public final class TextTemplates {
    private TextTemplates() {
    }

    public static CharSequence format(Context context, int res, FormatArguments args) {
        return context.getString(res, args.value);
    }
}
