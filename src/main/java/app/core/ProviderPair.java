package app.core;

/**
 * Pairs a primary Provider with a secondary Factory.
 */
public interface ProviderPair {

    Provider getPrimary();

    Factory getSecondary();
}
