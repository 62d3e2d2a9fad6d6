/*
 * Turns any app object into display text, leaving CharSequences untouched.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** An app's label, for lists of apps. */
public final class AppLabelFormatter implements Function1<Object, Object> {
    public final int index;

    public AppLabelFormatter(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object app) {
        // A CharSequence is returned as it is, so its spans are kept; anything else, null
        // included, goes through String.valueOf, so null becomes "null".
        return app instanceof CharSequence ? (CharSequence) app : String.valueOf(app);
    }
}
