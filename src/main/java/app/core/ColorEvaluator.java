/*
 * Interpolates between two packed ARGB colours one channel at a time.
 */
package app.core;

public final class ColorEvaluator {
    private ColorEvaluator() {}

    /** Blends each ARGB channel linearly from `from` (fraction 0) to `to` (fraction 1). */
    public static int evaluate(float fraction, int from, int to) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            // Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF keeps alpha at 255 and gives 128
            // in each colour channel, which is 0xFF808080. The & 0xFF keeps each channel within
            // one byte.
            result |= (Math.round(a + (b - a) * fraction) & 0xFF) << shift;
        }
        return result;
    }
}
