/*
 * Exposes a current value; the interface field is one static flow shared by every implementer.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public interface StateHolder {
    MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new InitialValue(0));

    /** The state held now. */
    Object getValue();
}
