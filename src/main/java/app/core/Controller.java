/*
 * Runs a supplied Runnable on the calling thread whenever update is called.
 */
package app.core;

/** Brings what it controls up to date when told. */
public final class Controller {

    private final Runnable update;

    public Controller(Runnable update) {
        this.update = update;
    }

    public void update() {
        update.run();
    }
}
