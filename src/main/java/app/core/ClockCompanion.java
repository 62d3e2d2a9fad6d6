package app.core;

/** AnalogClockView.Companion. */
public final class ClockCompanion {
}
