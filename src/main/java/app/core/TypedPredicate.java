package app.core;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class TypedPredicate implements Predicate {

    public final int kind;

    public TypedPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Predicate and(Predicate predicate) {
        int i = this.kind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override
    public Predicate or(Predicate predicate) {
        int i = this.kind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: {
                Item item = (Item) obj;
                int c = Constants.VALUE;
                return false;
            }
            case 1: {
                Item item = (Item) obj;
                int c = Constants.VALUE;
                return false;
            }
            default: {
                Item item = (Item) obj;
                return false;
            }
        }
    }
}
