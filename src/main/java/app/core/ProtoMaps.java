/*
 * Builds property maps keyed by class, then freezes a copy of them.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Builds the property maps of field descriptors. */
public final class ProtoMaps {
    private ProtoMaps() {
    }

    /** A map holding one property. */
    public static HashMap of(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** An unmodifiable copy of {@code properties}. */
    public static Map build(HashMap properties) {
        // Copying first means later changes to properties don't show; writes to the result throw
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
