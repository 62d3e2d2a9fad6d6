/*
 * Copies the given steps into its own list, so later changes to the source list are not seen.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The finished steps of a UTC offset format. */
public final class ModuleWrapper {
    public final List<Object> steps;

    public ModuleWrapper(List<Object> steps) {
        this.steps = new ArrayList<>(steps);
    }
}
