package app.core;

import app.core.RcB8tJird17GNFoFF;
import app.core.gfwWeDT8CJbuHhfKTPkSojElxLGCW;

/**
 * Stores each value it receives in owner, then resumes through CloseHelper with itself.
 */
public final class SuspendResultHolder extends RcB8tJird17GNFoFF {
    public Object owner;                // result
    public int flags;
    public ResultCaller caller;
    public ResultTarget target;

    public SuspendResultHolder(gfwWeDT8CJbuHhfKTPkSojElxLGCW owner) {
        super(owner);
    }
    @Override
    public final Object BjxGCEGPN5xO0(Object value) {
        this.owner = value;
        // Bit 31 of flags is set after every call and is never cleared here.
        this.flags |= Integer.MIN_VALUE;
        return CloseHelper.resume(null, this);
    }
}
