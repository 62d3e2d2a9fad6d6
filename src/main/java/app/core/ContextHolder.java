/*
 * Carries the application Context to the objects the container constructs.
 */
package app.core;

import android.content.Context;

/** Hands the application context to what the container makes. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
