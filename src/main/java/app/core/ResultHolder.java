/*
 * Holds one mutable result, which is null until assigned.
 */
package app.core;

/** Carries a value that SqlMigration case 28 hands back. */
public final class ResultHolder {
    public Object result;
}
