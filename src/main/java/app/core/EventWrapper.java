/*
 * Holds one client event of any type wrapped as a message.
 */
package app.core;

/** The message that wraps one messaging-client event. */
public final class EventWrapper {
    public final Object value;

    public EventWrapper(Object value) {
        this.value = value;
    }
}
