package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Collection helpers (Kotlin's plus and sortedWith under the names the files use). */
public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    /** A new list: the elements of collection, then element. */
    public static List join(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /** A new list of the elements sorted by comparator; the input is left as it is. */
    public static List sortedWith(Iterable elements, Comparator comparator) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            result.add(element);
        }
        result.sort(comparator);
        return result;
    }

    public static List sortWith(Iterable elements, Comparator comparator) {
        return sortedWith(elements, comparator);
    }
}
