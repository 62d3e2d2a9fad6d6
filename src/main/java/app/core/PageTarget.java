/*
 * Just two constants, HOME and ALL, with no fields or methods.
 */
package app.core;

/** The page an item is placed on: the favorites home page or the list of all apps. */
public enum PageTarget {
    HOME,
    ALL
}
