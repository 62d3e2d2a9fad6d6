/*
 * Declares message delivery to a renderer, which may fail with ExoPlaybackException.
 */
package app.core;

/** A renderer of one track type; messages reach it through handleMessage. */
public interface Renderer {
    void handleMessage(int messageType, Object message) throws ExoPlaybackException;
}
