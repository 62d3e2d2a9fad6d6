/*
 * Two constants with no fields: DEFAULT has ordinal 0 and NEUTRAL has ordinal 1.
 */
package app.core;

/** How a dialog row is coloured. */
public enum ItemStyle {
    DEFAULT,
    NEUTRAL
}
