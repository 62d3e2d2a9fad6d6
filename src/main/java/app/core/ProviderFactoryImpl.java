package app.core;

/**
 * Adds no behaviour; everything comes from ProviderFactoryBase.
 */
public final class ProviderFactoryImpl extends ProviderFactoryBase {
    public ProviderFactoryImpl(ModelStore modelStore, ProviderOptions providerOptions) {
        super(modelStore, providerOptions);
    }
}
