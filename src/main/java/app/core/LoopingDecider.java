/*
 * Collects static helpers. It holds a shared Symbol marker, where nullMarker is the same object as
 * NULL so identity checks against either match. It also chooses a scroll direction for a
 * LoopingLayoutManager list and returns a lookup's list in a compact form.
 */
package app.core;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import kotlinx.coroutines.internal.Symbol;

/** Shared static helpers: the null marker of state flows, the looping list's scroll decider and the lookup list. */
public final class LoopingDecider {

    /** Stands for null where a flow cannot hold null. */
    public static final Symbol NULL = new Symbol("NULL");

    /** The same marker as {@link #NULL}. */
    public static final Symbol nullMarker = NULL;

    private LoopingDecider() {
    }

    /**
     * The default way to scroll a looping list to {@code adapterIndex}: the direction with the
     * shorter route from the first visible item, towards the end (1) or the start (-1). A
     * visible target needs no loop, so it goes the plain way.
     */
    public static int defaultDecider(int adapterIndex, LoopingLayoutManager layoutManager, int itemCount) {
        int first = layoutManager.getTopLeftIndex();
        int last = layoutManager.getBottomRightIndex();
        // When first <= last the visible items form one run; otherwise they wrap past the end, so
        // 10 items with first 8 and last 1 show 8, 9, 0 and 1.
        boolean visible = first <= last ? adapterIndex >= first && adapterIndex <= last : adapterIndex >= first || adapterIndex <= last;
        if (visible) {
            // In that wrapped case a visible target below first, such as 0, returns
            // TOWARDS_TOP_LEFT.
            return adapterIndex >= first ? LoopingLayoutManager.TOWARDS_BOTTOM_RIGHT : LoopingLayoutManager.TOWARDS_TOP_LEFT;
        }
        // Counts the steps forward past last and backward before first, modulo itemCount, which
        // must be positive; ties go towards the end. With 10 items, first 2 and last 4, target 9
        // gives 5 forward and 3 backward, so the result is TOWARDS_TOP_LEFT.
        int forward = Math.floorMod(adapterIndex - last, itemCount);
        int backward = Math.floorMod(first - adapterIndex, itemCount);
        return forward <= backward ? LoopingLayoutManager.TOWARDS_BOTTOM_RIGHT : LoopingLayoutManager.TOWARDS_TOP_LEFT;
    }

    /** What a service lookup found, as a read-only list: empty, a single element, or the list itself. */
    public static Object decide(java.util.List list) {
        // Zero or one element gives an immutable list, and a larger list is returned as given,
        // without a read-only wrapper.
        switch (list.size()) {
            case 0:
                return java.util.Collections.emptyList();
            case 1:
                return java.util.Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
