/*
 * Static math helpers; not instantiable.
 */
package app.core;

/** Temperatures as the weather service gives them (kelvin) turned into degrees Celsius, and range clamping. */
public final class TemperatureConverter {
    private TemperatureConverter() {}

    public static double convert(double kelvin) {
        // For example, 300 K gives about 26.85 °C, and 0 K gives -273.15.
        return kelvin - 273.15;
    }

    public static long clamp(long value, long min, long max) {
        // For example, clamp(15, 0, 10) is 10 and clamp(-3, 0, 10) is 0. If min exceeds max, min
        // wins.
        return Math.max(min, Math.min(max, value));
    }
}
