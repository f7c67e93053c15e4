package app.factory.context;

import android.content.Context;

import dagger.internal.Factory;

import y3.a_2;

/**
 * Every get() builds a new DefaultPreferencesProvider from whatever context the provider returns
 * at that moment, so this factory never shares an instance.
 */
public final class ContextProviderFactory implements Factory<DefaultPreferencesProvider> {
    private final a_2<Context> contextProvider;

    public ContextProviderFactory(a_2<Context> provider) {
        contextProvider = provider;
    }

    public static ContextProviderFactory create(a_2<Context> provider) {
        return new ContextProviderFactory(provider);
    }

    public static DefaultPreferencesProvider provide(a_2<Context> provider) {
        return new DefaultPreferencesProvider(provider.get());
    }

    @Override
    public DefaultPreferencesProvider get() {
        return provide(contextProvider);
    }
}
