/*
 * Stores each item's label width in cache, keyed by the item. Every call to load measures all the
 * items it is given, and a repeated item overwrites its earlier entry.
 */
package app.core;

import android.text.TextPaint;

import java.util.HashMap;
import java.util.List;

/** Measures each item's label once; the widths stay in cache. */
public final class ItemLoader {
    public final HashMap<Object, Float> cache = new HashMap<>();

    public void load(List items, TextPaint label) {
        for (Object item : items) {
            // A null item is measured as the text "null".
            cache.put(item, label.measureText(String.valueOf(item)));
        }
    }
}
