/*
 * Holds one object: the given collection, or by default a new, distinct Object.
 */
package app.core;

import java.util.Collection;

public final class ValueHolder2 {
    public final Object value;

    public ValueHolder2() {
        value = new Object();
    }

    public ValueHolder2(Collection value) {
        this.value = value;
    }
}
