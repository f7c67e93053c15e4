/*
 * Produces a ReceiveNotificationUseCase from a CoreFacade. get() forwards the stored SdkModule and
 * CoreFacade provider to proxy, which resolves the facade, and provideInstance calls
 * SdkModule.provideReceiveNotificationUseCase and rejects a null result. This type is one of the
 * seven values that NotificationProviderViewModelFactoryFactory passes to
 * NotificationProviderViewModelFactory, sixth in its argument order.
 */
package app.di3;

import app.core.CoreFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notification.ReceiveNotificationUseCase;
import javax.inject.Provider;

/**
 * Supplies ReceiveNotificationUseCase from SdkModule.provideReceiveNotificationUseCase applied to a CoreFacade.
 */
public final class ReceiveNotificationUseCaseFactory implements Factory<ReceiveNotificationUseCase> {
  private final SdkModule module;

  private final Provider<CoreFacade> dependencyProvider;

  /**
   * Only stores the module and provider; a CoreFacade is not requested until get() runs.
   */
  public ReceiveNotificationUseCaseFactory(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ReceiveNotificationUseCase get() {
    return proxy(module, dependencyProvider);
  }

  /**
   * Static counterpart of the constructor, taking the same two arguments in the same order.
   */
  public static ReceiveNotificationUseCaseFactory create(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    return new ReceiveNotificationUseCaseFactory(module, dependencyProvider);
  }

  /**
   * Nothing is cached here. Each get() resolves CoreFacade and calls the module again.
   */
  public static ReceiveNotificationUseCase proxy(SdkModule module,
      Provider<CoreFacade> dependencyProvider) {
    return provideInstance(module, dependencyProvider.get());
  }

  /**
   * A null result throws NullPointerException, so injected fields never receive null from this
   * binding.
   */
  public static ReceiveNotificationUseCase provideInstance(SdkModule module, CoreFacade dependency) {
    return Preconditions.checkNotNull(module.provideReceiveNotificationUseCase(
        dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
