package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** List builders (Kotlin's listOf / asList under the names the files use). */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object[] elements) {
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List fromArray(Object[] elements) {
        return listOf(elements);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
