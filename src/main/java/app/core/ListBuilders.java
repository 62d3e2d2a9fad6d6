/*
 * create hands out a mutable ArrayList to fill, and build wraps it in a read-only view, so later
 * changes to the original list still show through.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds a list that can no longer change once built. */
public final class ListBuilders {
    private ListBuilders() {}

    public static <T> List<T> create() {
        return new ArrayList<>();
    }

    public static <T> List<T> build(List<T> list) {
        return Collections.unmodifiableList(list);
    }
}
