/*
 * A slot the caller passes in; duplicate stays null until a conflict is written.
 */
package app.core;

/** Receives the last key conflict that SmallImmutableMap.create resolved by keeping the later value. */
public final class DuplicateHolder {
    public KeyConflict duplicate;
}
