/*
 * Produces a NotificationsRepository from a CoreFacade. get() calls proxy with the stored module
 * and provider, proxy resolves the facade, and provideInstance passes it to
 * SdkModule.provideNotificationsRepository and throws on a null result. Each get() repeats this,
 * and no instance is kept between calls.
 */
package app.di3;

import app.core.CoreFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notifications.NotificationsRepository;
import javax.inject.Provider;

/**
 * Supplies NotificationsRepository from SdkModule.provideNotificationsRepository applied to a CoreFacade.
 */
public final class NotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final SdkModule module;

  private final Provider<CoreFacade> dependencyProvider;

  /**
   * Only stores the provider. CoreFacade is not resolved until get() runs.
   */
  public NotificationsRepositoryFactory(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public NotificationsRepository get() {
    return proxy(module, dependencyProvider);
  }

  /**
   * Takes the same arguments as the constructor, so it stores the provider without resolving it.
   */
  public static NotificationsRepositoryFactory create(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    return new NotificationsRepositoryFactory(module, dependencyProvider);
  }

  /**
   * Resolves the CoreFacade before calling the module; an exception from that provider propagates,
   * and provideNotificationsRepository is never reached.
   */
  public static NotificationsRepository proxy(SdkModule module,
      Provider<CoreFacade> dependencyProvider) {
    return provideInstance(module, dependencyProvider.get());
  }

  /**
   * A null from the module throws NullPointerException instead of being injected.
   */
  public static NotificationsRepository provideInstance(SdkModule module, CoreFacade dependency) {
    return Preconditions.checkNotNull(module.provideNotificationsRepository(
        dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
