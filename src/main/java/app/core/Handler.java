package app.core;

/** Handles a dispatched item (not android.os.Handler). */
public class Handler {
}
