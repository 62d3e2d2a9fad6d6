/*
 * Sorts by descending priority, because compare swaps its arguments: priorities 5 and 1 give
 * Integer.compare(1, 5) = -1, so 5 sorts first.
 */
package app.core;

import java.util.Comparator;

/** Orders service providers (kind 2) or handlers (kind 3) by priority, highest first. */
public final class FactoryComparator implements Comparator<Object> {
    public final int kind;

    public FactoryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(priority(b), priority(a));
    }

    private int priority(Object o) {
        // Every kind other than 2 is cast to ServiceHandler.
        return kind == 2 ? ((ServiceProvider) o).priority() : ((ServiceHandler) o).priority();
    }
}
