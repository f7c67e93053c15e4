/*
 * Builds a SessionTracker from three values. get() passes the stored PinModule and providers to
 * proxy, which resolves the PushApp, the PinStorage and the SecuritySettings, and provideInstance
 * calls PinModule.provideSessionTracker and rejects a null result. No result is kept, so every
 * get() resolves all three again and asks the module anew. PushAppMembersInjector takes a
 * Provider<SessionTracker> and writes its value into PushApp.sessionTracker.
 */
package app.di3;

import com.melrinia.mobile.vestochka.PushApp;

import app.security.SecuritySettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pin.PinStorage;
import pin.SessionTracker;
import javax.inject.Provider;

/**
 * Supplies SessionTracker from PinModule.provideSessionTracker.
 */
public final class SessionTrackerFactory implements Factory<SessionTracker> {
  private final PinModule module;

  /**
   * Supplies the PushApp, which provideSessionTracker takes first.
   */
  private final Provider<PushApp> appProvider;

  /**
   * Named repositoryProvider, but it yields the PinStorage, which provideSessionTracker takes
   * second.
   */
  private final Provider<PinStorage> repositoryProvider;

  /**
   * Named serviceProvider, but it yields the SecuritySettings, which is passed last.
   */
  private final Provider<SecuritySettings> serviceProvider;

  /**
   * Providers are only stored, and nothing is resolved until get().
   */
  public SessionTrackerFactory(PinModule module, Provider<PushApp> appProvider,
      Provider<PinStorage> repositoryProvider, Provider<SecuritySettings> serviceProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SessionTracker get() {
    return proxy(module, appProvider, repositoryProvider, serviceProvider);
  }

  /**
   * Same argument order as the constructor; nothing is resolved here either.
   */
  public static SessionTrackerFactory create(PinModule module, Provider<PushApp> appProvider,
      Provider<PinStorage> repositoryProvider, Provider<SecuritySettings> serviceProvider) {
    return new SessionTrackerFactory(module, appProvider, repositoryProvider, serviceProvider);
  }

  /**
   * Java evaluates arguments left to right: app, then storage, then settings. If one get() throws,
   * the later ones are never requested.
   */
  public static SessionTracker proxy(PinModule module, Provider<PushApp> appProvider,
      Provider<PinStorage> repositoryProvider, Provider<SecuritySettings> serviceProvider) {
    return provideInstance(module, appProvider.get(), repositoryProvider.get(), serviceProvider.get());
  }

  /**
   * A null from the module throws NullPointerException rather than being injected.
   */
  public static SessionTracker provideInstance(PinModule module, PushApp app,
      PinStorage repository, SecuritySettings service) {
    return Preconditions.checkNotNull(module.provideSessionTracker(app, repository, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
