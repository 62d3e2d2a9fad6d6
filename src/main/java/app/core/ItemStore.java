/*
 * Uses a LinkedHashMap, so iteration follows the order in which keys were first inserted.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The launcher's items, by key. */
public final class ItemStore {

    public final Map itemsByKey = new LinkedHashMap();
}
