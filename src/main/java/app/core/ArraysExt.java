package app.core;

/** kotlin's Array.joinToString with only the separator given (the int is the default-argument mask). */
public final class ArraysExt {
    private ArraysExt() {
    }

    public static String joinToString(Object[] items, String separator, Object prefix, int mask) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items[i]);
        }
        return builder.toString();
    }
}
