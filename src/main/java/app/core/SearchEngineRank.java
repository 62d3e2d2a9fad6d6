package app.core;

import java.util.Comparator;

/** Orders search engines by their key (CaseInitializer case 14 passes index 12). */
public final class SearchEngineRank implements Comparator<Object> {
    public final int index;

    public SearchEngineRank(int index) {
        this.index = index;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((SearchEngine) a).key.compareTo(((SearchEngine) b).key);
    }
}
