/*
 * Sorts foreign-key rows by id and then by sequence, e.g. (1,0) < (1,2) < (2,0), so a composite
 * key's columns stay together and in order.
 */
package app.core;

/** One row of PRAGMA foreign_key_list; entries order by id, then sequence. */
public final class ForeignKeyEntry implements Comparable<ForeignKeyEntry> {
    public final int id;
    public final int sequence;
    public final String from;
    public final String to;

    public ForeignKeyEntry(int id, int sequence, String from, String to) {
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyEntry other) {
        // Integer.compare avoids the overflow that subtracting the ids could hit.
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
