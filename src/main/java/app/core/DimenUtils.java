/*
 * Static helpers: resource-based string formatting, dimension lookup, error logging under one tag,
 * and a wrapper for kotlinx enum serializers.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** Resource text and dimension helpers, error logging and enum serializers. */
public final class DimenUtils {
    private DimenUtils() {
    }

    /** The string res filled with the texts of firstRes and secondRes. */
    public static CharSequence format(Context context, int res, int firstRes, int secondRes, Object first,
            Object second, int mask) {
        // The two resource texts fill the format arguments in order; formatting uses their plain
        // string form, so any styling is lost.
        return context.getString(res, context.getText(firstRes), context.getText(secondRes));
    }

    public static float getDimen(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static void logError(Throwable error) {
        // String.valueOf turns a null message into "null", so the log line always has text.
        Log.e("Launcher", String.valueOf(error.getMessage()), error);
    }

    public static KSerializer createEnumSerializer(String serialName, Enum[] values, String[] names,
            Annotation[][] annotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, annotations);
    }
}
