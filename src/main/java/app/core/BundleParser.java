/*
 * Copies a Bundle's key-value pairs into a new insertion-ordered map and leaves the bundle
 * unchanged.
 */
package app.core;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads a Bundle's entries into a map. */
public final class BundleParser {
    private BundleParser() {}

    public static Object parse(Bundle bundle) {
        Map<String, Object> values = new LinkedHashMap<>();
        // The map follows the bundle's keySet order; an empty bundle gives an empty map.
        for (String key : bundle.keySet()) values.put(key, bundle.get(key));
        return values;
    }
}
