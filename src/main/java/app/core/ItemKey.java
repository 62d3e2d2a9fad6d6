/*
 * Groups four values that are set once in the constructor. The entries list is kept as given, not
 * copied, so later changes to that list show through.
 */
package app.core;

import java.util.List;

/** Identifies a group of list items: its type, primary key, packed key and its entries. */
public class ItemKey {
    public final int type;
    public final int primaryKey;
    public final int packedKey;
    public final List entries;

    public ItemKey(int type, int primaryKey, int packedKey, List entries) {
        this.type = type;
        this.primaryKey = primaryKey;
        this.packedKey = packedKey;
        this.entries = entries;
    }
}
