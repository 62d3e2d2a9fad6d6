package app.core;

public final class MathUtils {
    private MathUtils() {}

    /** Rounds half up to the nearest int, like Kotlin's roundToInt; NaN throws. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int round(float value) {
        return roundToInt(value);
    }
}
