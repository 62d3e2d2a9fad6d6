/*
 * A ViewModelProvider subclass that only passes a store and a factory to the library constructor.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ProviderFactoryImpl extends ViewModelProvider {
    public ProviderFactoryImpl(ViewModelStore modelStore, ViewModelProvider.Factory providerOptions) {
        super(modelStore, providerOptions);
    }
}
