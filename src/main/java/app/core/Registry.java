/*
 * Keeps an ordered list of entries and two shared, lazily built lookups.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A list of registered entries (the nodes that attach add themselves). The statics are the image
 * loader's service lookups, made on first use: the fetcher providers and the decoder handlers.
 */
public final class Registry {
    /**
     * Each value is built by its ObjectFactory once, under the lazy's lock, on first access.
     */
    public static final Lazy usageFactories = LazyKt.lazy(new ObjectFactory(23));
    public static final Lazy queryFactories = LazyKt.lazy(new ObjectFactory(24));

    public final List<Object> entries = new ArrayList<>();

    public void add(Object entry) {
        // Appends the entry; duplicates are kept.
        entries.add(entry);
    }
}
