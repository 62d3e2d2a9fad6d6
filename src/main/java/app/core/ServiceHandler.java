/*
 * A single query, priority, that an implementing provider answers so providers can be ordered.
 */
package app.core;

/** A decoder provider of the image loader; the app ships none. */
public interface ServiceHandler {
    int priority();
}
