/*
 * Acts as the ViewModelProvider factory. It creates view models by looking up the requested class
 * in an injected map of providers.
 */
package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model factory of the injection graph: makes each view model through the provider the
 * graph keeps for its class.
 */
public final class ProviderMapFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> providers;

    public ProviderMapFactory(Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A class missing from the map gives null here, so get() throws a NullPointerException.
        // The unchecked cast holds because each key is paired with a provider of that class.
        return (T) providers.get(modelClass).get();
    }
}
