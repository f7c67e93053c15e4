/*
 * Supplies an Android Context for Dagger injection by having CoreModule derive it from the PushApp
 * instance. get delegates to proxy, which fetches the app from its provider on every call and
 * passes it to provideInstance.
 */
package app.di3;

import android.content.Context;

import com.melrinia.mobile.vestochka.PushApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppContextFactory implements Factory<Context> {
  private final CoreModule module;

  private final Provider<PushApp> appProvider;

  public AppContextFactory(CoreModule module, Provider<PushApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return proxy(module, appProvider);
  }

  public static AppContextFactory create(CoreModule module, Provider<PushApp> appProvider) {
    return new AppContextFactory(module, appProvider);
  }

  public static Context proxy(CoreModule module, Provider<PushApp> appProvider) {
    return provideInstance(module, appProvider.get());
  }

  public static Context provideInstance(CoreModule module, PushApp app) {
    // If provideContext returns null, this throws an exception with this message instead of
    // handing null to the injection site.
    return Preconditions.checkNotNull(module.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
