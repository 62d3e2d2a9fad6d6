/*
 * Pairs a fixed theme name with a MutableStateFlow seeded with the initial configuration, so
 * collectors see the current config and every later replacement.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A named theme whose configuration is held in a state flow. */
public class Theme {
    public final String name;
    public final MutableStateFlow<Object> config;

    public Theme(String name, Object config) {
        this.name = name;
        this.config = StateFlowKt.MutableStateFlow(config);
    }
}
