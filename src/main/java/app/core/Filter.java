/*
 * Lets a listener react to item-list changes by overriding only the methods it needs, since every
 * method has a default.
 */
package app.core;

import java.util.List;
import java.util.Set;

/**
 * Listens to item-list changes: a key's state changed, or groups were reset. The files name the
 * two calls onStateChanged / filter and onGroupsChanged / onReset; each pair is one call.
 */
public interface Filter {
    default void onStateChanged(ItemKey key, List data, List displayList, List deps, List caches,
            boolean allowFillingGaps, boolean delayedModelPosting) {
        // Arguments pass by position, so allowFillingGaps arrives as forExport and
        // delayedModelPosting as forSuggestions; an override of onStateChanged that does not call
        // filter skips filter.
        filter(key, data, displayList, deps, caches, allowFillingGaps, delayedModelPosting);
    }

    default void filter(ItemKey key, List data, List displayList, List deps, List caches, boolean forExport,
            boolean forSuggestions) {
    }

    default void onGroupsChanged(Set keys, Set possibleChanges, Set toBeRemoved) {
        // The three sets are passed on unchanged; both end methods do nothing by default.
        onReset(keys, possibleChanges, toBeRemoved);
    }

    default void onReset(Set keys, Set possibleChanges, Set toBeRemoved) {
    }
}
