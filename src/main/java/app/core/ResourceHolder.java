/*
 * Keeps a Context, in the field named drawable, for loading a drawable.
 */
package app.core;

import android.content.Context;

/** Holds the Context that a drawable is loaded from. */
public class ResourceHolder {
    public final Context drawable;

    public ResourceHolder(Context drawable) {
        this.drawable = drawable;
    }
}
