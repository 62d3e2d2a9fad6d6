/*
 * Holds one day's six temperatures as immutable doubles: four times of day, then the day's low and
 * high.
 */
package dralalio.launcher.backend.weather.model;

/** A day's temperatures. */
public final class DailyTemperatures {
    public final double morning;
    public final double day;
    public final double evening;
    public final double night;
    public final double min;
    public final double max;

    /**
     * Arguments go in field order, morning to max; all are doubles, so two swapped arguments still
     * compile.
     */
    public DailyTemperatures(double morning, double day, double evening, double night, double min, double max) {
        this.morning = morning;
        this.day = day;
        this.evening = evening;
        this.night = night;
        this.min = min;
        this.max = max;
    }
}
