package app.di3;

import app.core.CoreFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import storage.IdStore;
import y3.a_2;

/**
 * Supplies IdStore from SdkModule.provideSdkStorage, derived from a CoreFacade.
 */
public final class ClientFactory implements Factory<IdStore> {
  private final SdkModule module;

  private final a_2<CoreFacade> dependencyProvider;

  public ClientFactory(SdkModule module, a_2<CoreFacade> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public IdStore get() {
    return proxy(module, dependencyProvider);
  }

  public static ClientFactory create(SdkModule module, a_2<CoreFacade> dependencyProvider) {
    return new ClientFactory(module, dependencyProvider);
  }

  /**
   * Building an IdStore always fetches a CoreFacade first, on every call.
   */
  public static IdStore proxy(SdkModule module, a_2<CoreFacade> dependencyProvider) {
    return provideInstance(module, dependencyProvider.get());
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static IdStore provideInstance(SdkModule module, CoreFacade dependency) {
    return Preconditions.checkNotNull(module.provideSdkStorage(
        dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
