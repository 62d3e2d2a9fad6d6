/*
 * A ChannelPool whose size is fixed at construction and returned unchanged by size().
 */
package app.core;

/** The default pool: a fixed number of segments. */
public final class DefaultChannelPool implements ChannelPool {
    private final int size;

    public DefaultChannelPool(int size) {
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }
}
