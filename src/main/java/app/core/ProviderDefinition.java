/*
 * Pairs a fetcher factory's client with its options; both are fixed at construction.
 */
package app.core;

/** A fetcher factory: the client made on first use, and its options (the int is the default-argument mask). */
public final class ProviderDefinition {
    public final Object client;
    public final Object options;

    public ProviderDefinition(Object client, Object options, int mask) {
        this.client = client;
        this.options = options;
    }
}
