/*
 * Thin static wrappers over Kotlin collection functions, for Java callers.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** List helpers. */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T extends Comparable<? super T>> List<T> sorted(List<T> list) {
        // Returns a new list in natural order and leaves the input unchanged.
        return CollectionsKt.sorted(list);
    }

    public static Object last(List<?> list) {
        // Throws NoSuchElementException on an empty list.
        return CollectionsKt.last(list);
    }

    /** joinToString; bit 2 of mask leaves the prefix out, bit 4 the postfix. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // A limit of -1 means no truncation, so the "..." marker never appears, and bit 1 of mask
        // is not read. Example: items 1 and 2, separator "-", prefix "[", postfix "]" and mask 4
        // give "[1-2". Without a transform, each item's own text is used.
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", transform == null ? null : item -> (CharSequence) transform.invoke(item));
    }
}
