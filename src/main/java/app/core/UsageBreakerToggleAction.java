/*
 * Runs when the usage-breaker switch flips: run stores the checked value in both the settings'
 * cached field and the preference. copy rebuilds the action around a new completion, keeping the
 * same settings and index.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** The usage-breaker switch: stores the new state. */
public final class UsageBreakerToggleAction extends TaskLambda {
    public final UsageBreakerSettings settings;
    public final int index;

    public UsageBreakerToggleAction(UsageBreakerSettings settings, Continuation completion, int index) {
        super(completion);
        this.settings = settings;
        this.index = index;
    }

    @Override
    protected TaskLambda copy(Continuation completion) {
        return new UsageBreakerToggleAction(settings, completion, index);
    }

    @Override
    protected Object run(Object checked) {
        // The cached field is set before the preference, so it already holds the new value even if
        // the preference write throws.
        settings.enabled = checked;
        settings.enabledToggle.enabled.set(checked);
        return kotlin.Unit.INSTANCE;
    }
}
