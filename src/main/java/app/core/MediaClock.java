/*
 * Declares one query, getPositionUs, that a clock answers with a playback position as a long.
 */
package app.core;

/** A clock that a renderer may offer for the playback position. */
public interface MediaClock {
    long getPositionUs();
}
