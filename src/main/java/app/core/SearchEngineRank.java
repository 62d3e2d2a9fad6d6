/*
 * Chooses a comparison rule by the index given at construction. An index other than the two
 * handled throws only when compare runs, not when the comparator is made.
 */
package app.core;

import java.util.Comparator;

/** Merged comparators picked by index; 12 orders search engines by their key (CaseInitializer case 14). */
public final class SearchEngineRank implements Comparator<Object> {
    public final int index;

    public SearchEngineRank(int index) {
        this.index = index;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (index) {
            case 12:
                // Uses the keys' case-sensitive natural order, so uppercase keys sort before
                // lowercase ones; both arguments must be SearchEngine or the cast throws.
                return ((SearchEngine) a).key.compareTo(((SearchEngine) b).key);
            case 1: {
                // Search results (EventHandler): the shortest match first, as the closest to the
                // query, then in alphabetical order.
                String first = a instanceof SearchEngine ? ((SearchEngine) a).key : String.valueOf(a);
                // Non-engine items compare by their string form, and a null item becomes "null".
                String second = b instanceof SearchEngine ? ((SearchEngine) b).key : String.valueOf(b);
                // Shorter strings come first, so "ab" sorts before "abcd"; equal lengths fall to a
                // case-insensitive compare, which puts "abc" before "Abd".
                int byLength = Integer.compare(first.length(), second.length());
                return byLength != 0 ? byLength : first.compareToIgnoreCase(second);
            }
            default:
                throw new IllegalStateException("No comparator " + index);
        }
    }
}
