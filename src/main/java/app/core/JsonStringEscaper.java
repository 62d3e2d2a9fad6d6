/*
 * Appends value to out between double quotes, escaping the quote, the backslash and newline,
 * carriage return and tab by their two-character forms. The class holds only this static method.
 */
package app.core;

/** Writes a string as a quoted JSON string. */
public final class JsonStringEscaper {
    private JsonStringEscaper() {
    }

    public static void escape(String value, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
