/*
 * A click callback that calls the settings' selectApps with the flag it was built with.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The select-leisure-apps row: opens the app picker, told whether apps are already selected. */
public final class SelectLeisureAppsAction implements Function1<Object, Object> {
    public final boolean hasSelection;
    public final UsageBreakerSettings settings;
    public final int index;

    public SelectLeisureAppsAction(boolean hasSelection, UsageBreakerSettings settings, int index) {
        this.hasSelection = hasSelection;
        this.settings = settings;
        this.index = index;
    }

    @Override
    public Object invoke(Object dialog) {
        // The dialog argument is ignored and only the flag captured at construction is passed on,
        // so the flag must be current when the row is built.
        settings.selectApps.invoke(hasSelection);
        return Unit.INSTANCE;
    }
}
