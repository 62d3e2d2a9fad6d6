/*
 * Wraps one float with value equality, a matching hash and a readable toString.
 */
package app.core;

/** The home screen's top padding as a fraction; written as a bare number. */
public final class TopPadding {
    public final float percentage;

    public TopPadding(float percentage) {
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // Float.hashCode agrees with it, so equal values always hash alike.
        return o instanceof TopPadding && Float.compare(percentage, ((TopPadding) o).percentage) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percentage);
    }

    @Override
    public String toString() {
        return "TopPadding(percentage=" + percentage + ")";
    }
}
