/*
 * Builds an immutable map from a flat array of alternating keys and values, indexed by an
 * open-addressing hash table with linear probing. The slot type is byte, short or int, picked from
 * the table size, so each slot holds an array index as compactly as possible. While building,
 * duplicate keys compact the array in place: the last value wins, and the conflict is either
 * thrown or handed to a holder. Lookups repeat the same probe sequence, single-entry maps skip the
 * table, and entrySet walks the array in order.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class SmallImmutableMap extends ImmutableMapBase {
    public static final SmallImmutableMap EMPTY = new SmallImmutableMap(null, new Object[0], 0);
    /**
     * Keys sit at even indexes with their values at the next odd index, and only the first 2 *
     * size slots count; create keeps the caller's array as is unless duplicates force a trimmed
     * copy.
     */
    public final transient Object[] keysAndValues;
    public final transient int size;
    /**
     * Null for the empty and single-entry maps; otherwise a byte[], short[] or int[] whose slots
     * hold the even array index of a key, with all bits set marking an empty slot.
     */
    public final transient Object table;

    public SmallImmutableMap(Object table, Object[] keysAndValues, int size) {
        this.table = table;
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    /**
     * With a null duplicateHolder, a repeated key throws; otherwise the conflict is stored in the
     * holder and the map keeps only the distinct keys.
     */
    public static SmallImmutableMap create(int n, Object[] keysAndValues, DuplicateHolder duplicateHolder) {
        Object[] entries = keysAndValues;
        if (n == 0) {
            return EMPTY;
        }
        Object table = null;
        Object duplicate = null;
        if (n == 1) {
            // A single entry needs no table but still rejects a null key or value.
            Objects.requireNonNull(keysAndValues[0]);
            Objects.requireNonNull(keysAndValues[1]);
            return new SmallImmutableMap(null, keysAndValues, 1);
        }
        ArgChecks.checkEntryCount(n, keysAndValues.length >> 1);
        int tableSize = HashTableSizes.tableSizeFor(n);
        if (n == 1) {
            Objects.requireNonNull(keysAndValues[0]);
            Objects.requireNonNull(keysAndValues[1]);
        } else {
            // Masking by tableSize - 1 picks a slot correctly only when tableSize is a power of
            // two.
            int mask = tableSize - 1;
            // Byte slots are read back with & 0xff, so a byte table stores indexes 0 to 254 and
            // 255 (the filled -1) means empty.
            if (tableSize <= 128) {
                byte[] byteTable = new byte[tableSize];
                Arrays.fill(byteTable, (byte) -1);
                int entry = 0;
                int outEntry = 0;
                while (entry < n) {
                    int keyIndex = entry * 2;
                    int outIndex = outEntry * 2;
                    Object key = keysAndValues[keyIndex];
                    Objects.requireNonNull(key);
                    // keyIndex is even, so keyIndex ^ 1 is keyIndex + 1, the slot of the value.
                    Object value = keysAndValues[keyIndex ^ 1];
                    Objects.requireNonNull(value);
                    int hash = HashSpreader.smear(key.hashCode());
                    while (true) {
                        // Probing wraps around the table: with mask 7, a hash of 7 becomes 8 and
                        // is masked back to slot 0.
                        hash &= mask;
                        int index = byteTable[hash] & 0xff;
                        if (index == 255) {
                            // The slot records outIndex, not keyIndex, because an earlier
                            // duplicate may have moved later entries down.
                            byteTable[hash] = (byte) outIndex;
                            // Example: for keys A, B, A, C, the second A only replaces A's value,
                            // so outEntry stays 2; C at keyIndex 6 is then moved to indexes 4 and
                            // 5.
                            if (outEntry < entry) {
                                keysAndValues[outIndex] = key;
                                keysAndValues[outIndex ^ 1] = value;
                            }
                            outEntry++;
                            break;
                        } else if (key.equals(keysAndValues[index])) {
                            int valueIndex = index ^ 1;
                            Object existing = keysAndValues[valueIndex];
                            Objects.requireNonNull(existing);
                            duplicate = new KeyConflict(key, value, existing);
                            keysAndValues[valueIndex] = value;
                            break;
                        } else {
                            hash++;
                        }
                    }
                    entry++;
                }
                // Fewer kept entries than inputs signals duplicates, so the table is packed with
                // the kept count and the conflict for the step below.
                if (outEntry == n) {
                    table = byteTable;
                } else {
                    table = new Object[]{byteTable, outEntry, duplicate};
                }
            } else if (tableSize > 32768) {
                int[] intTable = new int[tableSize];
                Arrays.fill(intTable, -1);
                int entry = 0;
                int outEntry = 0;
                while (entry < n) {
                    int keyIndex = entry * 2;
                    int outIndex = outEntry * 2;
                    Object key = keysAndValues[keyIndex];
                    Objects.requireNonNull(key);
                    Object value = keysAndValues[keyIndex ^ 1];
                    Objects.requireNonNull(value);
                    int hash = HashSpreader.smear(key.hashCode());
                    while (true) {
                        hash &= mask;
                        int index = intTable[hash];
                        if (index == -1) {
                            intTable[hash] = outIndex;
                            if (outEntry < entry) {
                                keysAndValues[outIndex] = key;
                                keysAndValues[outIndex ^ 1] = value;
                            }
                            outEntry++;
                            break;
                        } else if (key.equals(keysAndValues[index])) {
                            int valueIndex = index ^ 1;
                            Object existing = keysAndValues[valueIndex];
                            Objects.requireNonNull(existing);
                            duplicate = new KeyConflict(key, value, existing);
                            keysAndValues[valueIndex] = value;
                            break;
                        } else {
                            hash++;
                        }
                    }
                    entry++;
                }
                if (outEntry == n) {
                    table = intTable;
                } else {
                    table = new Object[]{intTable, outEntry, duplicate};
                }
            } else {
                // Tables of 129 to 32768 slots use shorts read with & 0xffff, so 65535 means empty
                // and stored indexes stay below it.
                short[] shortTable = new short[tableSize];
                Arrays.fill(shortTable, (short) -1);
                int entry = 0;
                int outEntry = 0;
                while (entry < n) {
                    int keyIndex = entry * 2;
                    int outIndex = outEntry * 2;
                    Object key = keysAndValues[keyIndex];
                    Objects.requireNonNull(key);
                    Object value = keysAndValues[keyIndex ^ 1];
                    Objects.requireNonNull(value);
                    int hash = HashSpreader.smear(key.hashCode());
                    while (true) {
                        hash &= mask;
                        int index = shortTable[hash] & 0xffff;
                        if (index == 65535) {
                            shortTable[hash] = (short) outIndex;
                            if (outEntry < entry) {
                                keysAndValues[outIndex] = key;
                                keysAndValues[outIndex ^ 1] = value;
                            }
                            outEntry++;
                            break;
                        } else if (key.equals(keysAndValues[index])) {
                            int valueIndex = index ^ 1;
                            Object existing = keysAndValues[valueIndex];
                            Objects.requireNonNull(existing);
                            duplicate = new KeyConflict(key, value, existing);
                            keysAndValues[valueIndex] = value;
                            break;
                        } else {
                            hash++;
                        }
                    }
                    entry++;
                }
                if (outEntry != n) {
                    table = new Object[]{shortTable, outEntry, duplicate};
                } else {
                    table = shortTable;
                }
            }
        }
        // Duplicate keys: table, kept entry count and the conflict come packed in an array
        if (table instanceof Object[]) {
            Object[] packed = (Object[]) table;
            KeyConflict keyConflict = (KeyConflict) packed[2];
            // Without a holder, the last key conflict becomes the thrown exception.
            if (duplicateHolder == null) {
                throw keyConflict.createException();
            }
            duplicateHolder.duplicate = keyConflict;
            table = packed[0];
            n = (Integer) packed[1];
            // Only the 2 * n compacted slots are copied, which drops the stale tail left by the
            // removed duplicates.
            entries = Arrays.copyOf(keysAndValues, n * 2);
        }
        return new SmallImmutableMap(table, entries, n);
    }

    @Override
    public final Object get(Object key) {
        Object result = null;
        if (key != null) {
            Object[] entries = this.keysAndValues;
            if (this.size == 1) {
                Object onlyKey = entries[0];
                Objects.requireNonNull(onlyKey);
                if (onlyKey.equals(key)) {
                    result = entries[1];
                    Objects.requireNonNull(result);
                }
            } else {
                Object hashTable = this.table;
                if (hashTable != null) {
                    if (hashTable instanceof byte[]) {
                        byte[] byteTable = (byte[]) hashTable;
                        int mask = byteTable.length - 1;
                        int hash = HashSpreader.smear(key.hashCode());
                        while (true) {
                            // This is the same masked linear probe that create used, so reaching
                            // an empty slot proves the key is absent.
                            hash &= mask;
                            int index = byteTable[hash] & 0xff;
                            if (index == 255) {
                                break;
                            }
                            if (key.equals(entries[index])) {
                                result = entries[index ^ 1];
                                break;
                            }
                            hash++;
                        }
                    } else if (hashTable instanceof short[]) {
                        short[] shortTable = (short[]) hashTable;
                        int mask = shortTable.length - 1;
                        int hash = HashSpreader.smear(key.hashCode());
                        while (true) {
                            hash &= mask;
                            int index = shortTable[hash] & 0xffff;
                            if (index == 65535) {
                                break;
                            }
                            if (key.equals(entries[index])) {
                                result = entries[index ^ 1];
                                break;
                            }
                            hash++;
                        }
                    } else {
                        int[] intTable = (int[]) hashTable;
                        int mask = intTable.length - 1;
                        int hash = HashSpreader.smear(key.hashCode());
                        while (true) {
                            hash &= mask;
                            int index = intTable[hash];
                            if (index == -1) {
                                break;
                            }
                            if (key.equals(entries[index])) {
                                result = entries[index ^ 1];
                                break;
                            }
                            hash++;
                        }
                    }
                }
            }
        }
        if (result == null) {
            return null;
        }
        return result;
    }

    @Override // app.core.ImmutableMapBase
    public final int size() {
        return this.size;
    }

    @Override
    public final Set<Entry<Object, Object>> entrySet() {
        Set<Entry<Object, Object>> entries = new LinkedHashSet<>();
        for (int i = 0; i < size; i++) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(keysAndValues[2 * i], keysAndValues[2 * i + 1]));
        }
        return Collections.unmodifiableSet(entries);
    }
}
