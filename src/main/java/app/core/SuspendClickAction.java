/*
 * A TaskLambda shared by two buttons, where index chooses how target is cast and which Runnable
 * runs. copy passes target and index on, so each launch gets a fresh instance.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** A dialog button: 10 lets the user pick a new wallpaper, 12 turns web suggestions on. */
public final class SuspendClickAction extends TaskLambda {
    public final Object target;
    public final int index;

    public SuspendClickAction(Object target, Continuation completion, int index) {
        super(completion);
        this.target = target;
        this.index = index;
    }

    @Override
    protected TaskLambda copy(Continuation completion) {
        return new SuspendClickAction(target, completion, index);
    }

    @Override
    protected Object run(Object arg) {
        // Only 10 is tested, so every other index, not just 12, casts target to
        // WebSuggestionsToggle. A mismatched target throws ClassCastException.
        if (index == 10) {
            ((WallpaperUnavailableHandler) target).selectNewWallpaper.run();
        } else {
            ((WebSuggestionsToggle) target).enable.run();
        }
        return kotlin.Unit.INSTANCE;
    }
}
