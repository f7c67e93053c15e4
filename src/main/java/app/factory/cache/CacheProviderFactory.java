package app.factory.cache;

import dagger.internal.Factory;

import storage.PreferencesProvider;

import y3.a_2;

/**
 * Each get() asks the provider again and wraps the result in a new PreferencesKeyStorage, so this
 * factory never shares an instance.
 */
public final class CacheProviderFactory implements Factory<PreferencesKeyStorage> {
    private final a_2<PreferencesProvider> cacheProvider;

    public CacheProviderFactory(a_2<PreferencesProvider> provider) {
        cacheProvider = provider;
    }

    public static CacheProviderFactory create(a_2<PreferencesProvider> provider) {
        return new CacheProviderFactory(provider);
    }

    public static PreferencesKeyStorage provide(a_2<PreferencesProvider> provider) {
        return new PreferencesKeyStorage(provider.get());
    }

    @Override
    public PreferencesKeyStorage get() {
        return provide(cacheProvider);
    }
}
