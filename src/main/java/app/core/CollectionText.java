/*
 * Builds a comma-separated preview of a collection, turning each item into text through transform
 * and stopping after limit items.
 */
package app.core;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

/** Joins a collection's items with ", ", at most limit of them, then "…". */
public final class CollectionText {
    private CollectionText() {
    }

    public static CharSequence join(Collection items, int limit, Object truncated, Function1 transform) {
        StringBuilder text = new StringBuilder();
        int count = 0;
        for (Object item : items) {
            if (count > 0) {
                text.append(", ");
            }
            // With limit 2 and items a, b, c the result is "a, b, …". A negative limit never
            // matches, so every item is joined. An empty collection gives empty text.
            if (count == limit) {
                text.append(truncated != null ? truncated : "…");
                break;
            }
            text.append((CharSequence) transform.invoke(item));
            count++;
        }
        return text;
    }
}
