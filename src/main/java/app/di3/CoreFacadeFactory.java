/*
 * Builds a CoreFacade from three values. get() passes the stored module and providers to proxy,
 * which resolves a Context, an ApiFacade and a DefaultPreferencesProvider. provideInstance then
 * calls SdkModule.provideSdk and rejects a null result. Nothing is cached here, so repeated get()
 * calls resolve all three dependencies again and run provideSdk each time.
 */
package app.di3;

import android.content.Context;

import api.vsk.ApiFacade;
import app.core.CoreFacade;
import app.factory.context.DefaultPreferencesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CoreFacade from SdkModule.provideSdk. The other SdkModule factories here resolve this
 * CoreFacade first.
 */
public final class CoreFacadeFactory implements Factory<CoreFacade> {
  private final SdkModule module;

  /**
   * Resolved once per get() and passed to provideSdk as its first argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Named repositoryProvider, but it supplies the ApiFacade, which provideSdk takes second.
   */
  private final Provider<ApiFacade> repositoryProvider;

  /**
   * Supplies the DefaultPreferencesProvider, which provideSdk takes last.
   */
  private final Provider<DefaultPreferencesProvider> helperProvider;

  /**
   * Stores providers only, and no dependency is resolved during construction.
   */
  public CoreFacadeFactory(SdkModule module, Provider<Context> contextProvider,
      Provider<ApiFacade> repositoryProvider,
      Provider<DefaultPreferencesProvider> helperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public CoreFacade get() {
    return proxy(module, contextProvider, repositoryProvider, helperProvider);
  }

  /**
   * Static alternative to the constructor with the same argument order; it resolves nothing
   * either.
   */
  public static CoreFacadeFactory create(SdkModule module, Provider<Context> contextProvider,
      Provider<ApiFacade> repositoryProvider,
      Provider<DefaultPreferencesProvider> helperProvider) {
    return new CoreFacadeFactory(module, contextProvider, repositoryProvider, helperProvider);
  }

  /**
   * Arguments resolve left to right: Context, then ApiFacade, then the preferences provider. An
   * exception stops the rest.
   */
  public static CoreFacade proxy(SdkModule module, Provider<Context> contextProvider,
      Provider<ApiFacade> repositoryProvider,
      Provider<DefaultPreferencesProvider> helperProvider) {
    return provideInstance(module, contextProvider.get(), repositoryProvider.get(), helperProvider.get());
  }

  /**
   * A null from provideSdk throws NullPointerException.
   */
  public static CoreFacade provideInstance(SdkModule module, Context context, ApiFacade repository,
      DefaultPreferencesProvider helper) {
    return Preconditions.checkNotNull(module.provideSdk(context, repository, helper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
