/*
 * Wraps one day's DailyTemperatures in an immutable forecast entry, storing the reference as given
 * with no null check.
 */
package dralalio.launcher.backend.weather.model;

/** One day of the weather forecast, as the weather service gives it. */
public final class DailyWeatherDataPoint {
    public final DailyTemperatures temperatures;

    public DailyWeatherDataPoint(DailyTemperatures temperatures) {
        this.temperatures = temperatures;
    }
}
