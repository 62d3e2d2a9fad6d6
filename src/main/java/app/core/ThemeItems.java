/*
 * Keeps the themes in a private list that set replaces as a whole. count is a plain public field
 * that mirrors the list's size.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The themes the carousel shows, in order. */
public final class ThemeItems {
    private final List<ThemeItem> items = new ArrayList<>();
    public int count;

    public ThemeItem get(int position) {
        return items.get(position);
    }

    public void set(List<ThemeItem> themes) {
        items.clear();
        items.addAll(themes);
        // count is not derived from items, so it must be refreshed here after every change to the
        // list.
        count = items.size();
    }
}
