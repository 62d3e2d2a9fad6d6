/*
 * Decides which items reach a subclass's filtering step. The final filter method checks each key
 * against the accepted types and the inverted flag, and hands only the keys that pass to
 * applyFilter; onReset does nothing unless a subclass overrides it.
 */
package app.core;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

public abstract class BaseItemFilter implements Filter {

    /**
     * Accepted primary keys for type-0 items; null accepts every type-0 key.
     */
    public final int[] types;
    public final boolean inverted;

    public BaseItemFilter(int[] types, boolean inverted) {
        this.types = types;
        this.inverted = inverted;
    }

    @Override
    public void onReset(Set keys, Set possibleChanges, Set toBeRemoved) {
        // nothing by default
    }

    @Override
    public final void filter(ItemKey key, List dataKeys, List packet,
                             List lineInfo, List suggestions, boolean forExport, boolean forSuggestions) {
        // type 0 must match one of the accepted types (if any); other types pass only when inverted is set
        if (key.type == 0) {
            // Example: with types {3, 5}, a type-0 key whose primaryKey is 4 returns here, and 5
            // goes on to applyFilter. inverted has no effect on type-0 keys.
            if (types != null && !ArraysKt.contains(types, key.primaryKey)) {
                return;
            }
        } else if (!inverted) {
            return;
        }
        // The packet list is passed on as cachedItems, and forSuggestions is not passed on.
        applyFilter(key, dataKeys, packet, lineInfo, suggestions, forExport);
    }

    public abstract void applyFilter(ItemKey key, List dataKeys, List cachedItems,
                                     List lineInfo, List suggestions, boolean forExport);
}
