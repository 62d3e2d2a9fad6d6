/*
 * Holds one Controller so that its update can be posted later.
 */
package app.core;

/** Holds a controller whose update is posted. */
public final class ControllerHost {

    public final Controller controller;

    public ControllerHost(Controller controller) {
        this.controller = controller;
    }
}
