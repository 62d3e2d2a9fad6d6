/*
 * Lets a caller swap the NamedValue in the secondary slot and read it back.
 */
package app.core;

/** Has a replaceable secondary value. */
public interface Slotted {
    void setSecondary(NamedValue value);

    NamedValue getSecondary();
}
