package app.core;

import java.util.Arrays;
import java.util.List;

/** kotlin's listOf(vararg). */
public final class StackHelper {
    private StackHelper() {
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
