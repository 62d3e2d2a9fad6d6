/*
 * Predicate whose behaviour is chosen by a kind number. The and, or and negate methods pass
 * straight to the Predicate defaults, so the combined predicates they return call test on this
 * instance.
 */
package app.core;

import java.util.function.Predicate;

public final class TypedPredicate implements Predicate {

    public final int kind;

    public TypedPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Every branch casts the argument to Item first, so a non-Item argument throws
        // ClassCastException for any kind.
        switch (kind) {
            case 0: {
                Item item = (Item) obj;
                return false;
            }
            case 1: {
                Item item = (Item) obj;
                return false;
            }
            default: {
                Item item = (Item) obj;
                return false;
            }
        }
    }
}
