/*
 * Static helper only; the private constructor blocks instances.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Appends a span that stands for one character (e.g. an inline icon). */
public final class SpanUtils {
    private SpanUtils() {
    }

    public static void applySpan(SpannableStringBuilder builder, Object span) {
        int start = builder.length();
        // U+FFFC, the object replacement character, gives the span exactly one character to cover.
        builder.append('\uFFFC');
        // EXCLUSIVE_EXCLUSIVE keeps text appended later out of the span. On a five-character
        // builder, for example, the span covers 5 to 6.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
