/*
 * unsupportedValue names the value's runtime class in its message and leaves converter out. A null
 * value makes getClass throw NullPointerException.
 */
package app.core;

public final class ValueConverterDefaults {
    private ValueConverterDefaults() {}

    public static IllegalArgumentException unsupportedValue(ValueConverter converter, Object value) {
        return new IllegalArgumentException("Unsupported data type '" + value.getClass().getName() + "'");
    }
}
