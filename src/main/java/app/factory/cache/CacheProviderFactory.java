/*
 * Dagger factory that builds a PreferencesKeyStorage around the PreferencesProvider taken from an
 * injected Provider. It caches nothing, so each get() call builds a new storage.
 */
package app.factory.cache;

import dagger.internal.Factory;

import storage.PreferencesProvider;

import javax.inject.Provider;

public final class CacheProviderFactory implements Factory<PreferencesKeyStorage> {
    private final Provider<PreferencesProvider> cacheProvider;

    public CacheProviderFactory(Provider<PreferencesProvider> provider) {
        cacheProvider = provider;
    }

    public static CacheProviderFactory create(Provider<PreferencesProvider> provider) {
        return new CacheProviderFactory(provider);
    }

    /**
     * The static form builds the storage without a factory instance, and it calls provider.get()
     * once on each call.
     */
    public static PreferencesKeyStorage provide(Provider<PreferencesProvider> provider) {
        return new PreferencesKeyStorage(provider.get());
    }

    @Override
    public PreferencesKeyStorage get() {
        return provide(cacheProvider);
    }
}
