package app.core;

/** The owner that a registered callback belongs to. */
public class CallbackOwner {
}
