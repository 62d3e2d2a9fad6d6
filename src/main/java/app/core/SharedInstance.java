/*
 * Keeps the context provider and defers building the memory cache. Kotlin's default lazy is
 * synchronized, so the value is computed once under a lock, even across threads.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The app-wide image loader (AppUtils.getInstance): its memory cache is made on first use. */
public final class SharedInstance {
    public final ContextProvider provider;
    public final Lazy<Object> memoryCache;

    public SharedInstance(ContextProvider provider) {
        this.provider = provider;
        this.memoryCache = LazyKt.lazy(() -> new CaseInitializer(24, provider).invoke());
    }
}
