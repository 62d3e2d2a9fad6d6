/*
 * Carries one block of work as an immutable field until something invokes it with an activity.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Work to run on an activity once it is ready; LoadTask runs it. */
public final class ActionContinuation {
    public final Function1 block;

    public ActionContinuation(Function1 block) {
        this.block = block;
    }
}
