/*
 * value is public and mutable, and it stays null until something assigns it.
 */
package app.core;

/** A mutable box around one value. */
public class ValueBox {
    public Object value;
}
