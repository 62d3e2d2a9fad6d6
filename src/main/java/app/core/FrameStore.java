/*
 * FrameCache defines no equals, so keys match by identity, and putting the same key replaces its
 * frame. clear resets only current and leaves frames untouched.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/** Frames kept per cache; the latest value stored is current. */
public final class FrameStore {
    public final Map<FrameCache, Object> frames = new HashMap<>();
    public Object current;

    public void put(FrameCache cache, Object value) {
        frames.put(cache, value);
        current = value;
    }

    public void clear() {
        current = null;
    }
}
