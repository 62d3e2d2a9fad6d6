/*
 * Distinguishes bindings of one type by a string value.
 */
package app.core;

/** Names one of several bindings of the same type; its value is part of the binding's key. */
public final class Qualifier {
    public final String value;

    public Qualifier(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash follow the value alone, so two qualifiers built from equal strings
        // select the same binding.
        return o instanceof Qualifier && ((Qualifier) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
