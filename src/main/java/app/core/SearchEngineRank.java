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
                return ((SearchEngine) a).key.compareTo(((SearchEngine) b).key);
            // The other comparators are added here by their issue.
            default:
                throw new IllegalStateException("No comparator " + index);
        }
    }
}
