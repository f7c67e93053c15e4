/*
 * Dagger factory that wraps the Context from an injected Provider in a new
 * DefaultPreferencesProvider on each get() call, with no caching.
 */
package app.factory.context;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory<DefaultPreferencesProvider> {
    private final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> provider) {
        contextProvider = provider;
    }

    public static ContextProviderFactory create(Provider<Context> provider) {
        return new ContextProviderFactory(provider);
    }

    /**
     * The Context is resolved here, when a provider is requested; the constructor only stores the
     * Provider.
     */
    public static DefaultPreferencesProvider provide(Provider<Context> provider) {
        return new DefaultPreferencesProvider(provider.get());
    }

    @Override
    public DefaultPreferencesProvider get() {
        return provide(contextProvider);
    }
}
