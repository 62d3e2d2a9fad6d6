/*
 * Exposes only the number of segments a channel pool holds.
 */
package app.core;

/** A pool of channel segments. */
public interface ChannelPool {
    int size();
}
