/*
 * The StateFlow starts at null, and collect replaces its value; a view equal to the current one
 * emits nothing.
 */
package app.core;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Publishes the last view a node handed over. */
public final class DefaultFlowHolder implements FlowHolder {
    public final MutableStateFlow<View> views = StateFlowKt.MutableStateFlow(null);

    public void collect(View view) {
        views.setValue(view);
    }
}
