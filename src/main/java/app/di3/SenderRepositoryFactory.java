/*
 * Produces a SenderRepository from a CoreFacade. get() forwards the stored SdkModule and provider
 * to proxy, which resolves the facade, and provideInstance calls SdkModule.provideSenderRepository
 * and rejects a null result. NotificationProviderViewModelFactoryFactory takes this type as its
 * third provider.
 */
package app.di3;

import app.core.CoreFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notifications.SenderRepository;
import javax.inject.Provider;

/**
 * Supplies SenderRepository from SdkModule.provideSenderRepository applied to a CoreFacade.
 */
public final class SenderRepositoryFactory implements Factory<SenderRepository> {
  private final SdkModule module;

  private final Provider<CoreFacade> dependencyProvider;

  /**
   * Stores the module and provider without calling either, so a failing CoreFacade provider only
   * shows up when get() runs.
   */
  public SenderRepositoryFactory(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SenderRepository get() {
    return proxy(module, dependencyProvider);
  }

  /**
   * Takes the same arguments as the constructor and returns a new factory on each call.
   */
  public static SenderRepositoryFactory create(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    return new SenderRepositoryFactory(module, dependencyProvider);
  }

  /**
   * The CoreFacade is fetched on every call, and nothing is held between calls.
   */
  public static SenderRepository proxy(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    return provideInstance(module, dependencyProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message.
   */
  public static SenderRepository provideInstance(SdkModule module, CoreFacade dependency) {
    return Preconditions.checkNotNull(module.provideSenderRepository(
        dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
