/*
 * Pairs a Context, stored untyped, with an index that selects what is made from it.
 */
package app.core;

import android.content.Context;

/** Gives the application context to what the shared instance makes (index 4: its memory cache). */
public final class ContextProvider {
    public final Object context;
    public final int index;

    public ContextProvider(Context context, int index) {
        this.context = context;
        this.index = index;
    }
}
