/*
 * Stores the raw Function1. Nothing here calls it, so whoever dismisses the state must invoke it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Something shown until dismissed; dismissCallback gets the state when it is dismissed. */
public final class ShowState {
    public final Function1 dismissCallback;

    public ShowState(Function1 dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
