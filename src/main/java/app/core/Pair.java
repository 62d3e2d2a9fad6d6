/*
 * Holds two NamedValue slots: primary is fixed at construction, while secondary can be replaced
 * through setSecondary or by writing the public field.
 */
package app.core;

public final class Pair implements Slotted {
    public NamedValue secondary;
    public final NamedValue primary;

    public Pair(NamedValue primary, NamedValue secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void setSecondary(NamedValue namedValue) {
        this.secondary = namedValue;
    }

    @Override
    public final NamedValue getSecondary() {
        return this.secondary;
    }
}
