package app.core;

/** A holder of one value. */
public class NamedValue {
    public Object value;
}
