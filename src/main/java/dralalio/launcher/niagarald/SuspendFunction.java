/*
 * invoke ignores its argument and hands back the holder's owner field as the resumed result.
 */
package dralalio.launcher.niagarald;

import app.core.SuspendDispatchHolder;

/** A suspend function that resumes through SuspendDispatchHolder. */
public class SuspendFunction {

    /** The resumed step: its result is what the holder resumed with. */
    public Object invoke(Object argument, SuspendDispatchHolder holder) {
        return holder.owner;
    }
}
