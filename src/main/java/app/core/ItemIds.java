/*
 * One static AtomicLong, starting at 0, shared by every caller; the class cannot be instantiated.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

/** The source of stable list-item ids. */
public final class ItemIds {
    public static final AtomicLong counter = new AtomicLong();

    private ItemIds() {
    }
}
