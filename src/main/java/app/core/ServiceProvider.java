/*
 * Always reports priority 0.
 */
package app.core;

/** The image loader's one fetcher provider; priority orders providers (higher first). */
public final class ServiceProvider {
    public int priority() {
        return 0;
    }
}
