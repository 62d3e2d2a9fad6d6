/*
 * Returns whatever a MapIterationContinuation was resumed with, as the resumed step of a map load.
 */
package app.core;

/** The owner of the map load that resumes through MapIterationContinuation. */
public class MapLoader {

    /** The resumed step: its result is what the continuation resumed with. */
    public Object loadMap(MapIterationContinuation continuation) {
        return continuation.result;
    }
}
