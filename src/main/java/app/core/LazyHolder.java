/*
 * Wraps the given Lazy in a nested Owner without reading it, so the value is made only when
 * lazy.getValue() is first called.
 */
package app.core;

import kotlin.Lazy;

/** Holds an owner of a lazily made value (CaseInitializer case 27). */
public final class LazyHolder {
    public final Owner holder;

    public LazyHolder(Lazy<?> lazy) {
        this.holder = new Owner(lazy);
    }

    public static final class Owner {
        public final Lazy<?> lazy;

        Owner(Lazy<?> lazy) {
            this.lazy = lazy;
        }
    }
}
