/*
 * Gathers what the usage-breaker screen works with. enabled starts as the stored switch value, and
 * UsageBreakerToggleAction later writes both that field and the preference. pendingRequest starts
 * as null.
 */
package app.core;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

/** Usage breaker: its switch, the leisure apps, the preview player and the request being made. */
public final class UsageBreakerSettings {
    public final UsageBreakerToggle enabledToggle;
    public final Collection leisureApps;
    public final Object videoPlayer;
    public final Function1 selectApps;
    public Object enabled;
    public Object pendingRequest;

    public UsageBreakerSettings(UsageBreakerToggle enabledToggle, Collection leisureApps, Object videoPlayer,
            Function1 selectApps) {
        this.enabledToggle = enabledToggle;
        this.leisureApps = leisureApps;
        this.videoPlayer = videoPlayer;
        this.selectApps = selectApps;
        // The preference is read only once, here, so later changes made to it by other code do not
        // reach this field.
        this.enabled = enabledToggle.enabled.get();
    }
}
