/*
 * A value type around one id string: two instances are equal exactly when their strings are equal.
 */
package app.core;

/** The id of an at-a-glance style in a shared theme; written as a bare string. */
public final class AtAGlanceStyleId {
    public final String uuidString;

    public AtAGlanceStyleId(String uuidString) {
        this.uuidString = uuidString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AtAGlanceStyleId && uuidString.equals(((AtAGlanceStyleId) o).uuidString);
    }

    @Override
    public int hashCode() {
        // Uses the string's hash, which keeps it consistent with equals for map and set keys.
        return uuidString.hashCode();
    }

    @Override
    public String toString() {
        return "AtAGlanceStyleId(uuidString=" + uuidString + ")";
    }
}
