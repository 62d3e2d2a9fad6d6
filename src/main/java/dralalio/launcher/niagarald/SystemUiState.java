/*
 * Holds one immutable flag; current() returns the same instance, so a state object never changes
 * after creation.
 */
package dralalio.launcher.niagarald;

/** Whether the system bars can be controlled in the current window. */
public final class SystemUiState {
    public final boolean available;

    public SystemUiState(boolean available) {
        this.available = available;
    }

    public SystemUiState current() {
        return this;
    }
}
