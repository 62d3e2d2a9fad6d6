/*
 * Holds the one constant that Scope.key appends, so keys built anywhere end the same way.
 */
package app.core;

/** The root scope's name, the last part of every binding key. */
public final class ScopeDefaults {
    public static final String rootQualifier = "_root_";

    private ScopeDefaults() {}
}
