/*
 * Wraps a colour string as a value type, so two instances are equal when their strings are equal
 * and hash alike to match.
 */
package app.core;

/** A theme colour as "#RRGGBB"; written as a bare string. */
public final class RgbHexString {
    public final String value;

    public RgbHexString(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // The strings are compared exactly, so "#ffffff" and "#FFFFFF" count as different colours.
        return o instanceof RgbHexString && value.equals(((RgbHexString) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "RgbHexString(value=" + value + ")";
    }
}
