/*
 * Produces an IdStore from a CoreFacade. get() forwards the stored module and provider to proxy,
 * which resolves the CoreFacade, and provideInstance passes it to SdkModule.provideIdStore and
 * rejects a null result. Nothing is cached, so each IdStore is built from whatever the CoreFacade
 * provider returns at that moment.
 */
package app.di3;

import app.core.CoreFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import storage.IdStore;
import javax.inject.Provider;

/**
 * Supplies IdStore from SdkModule.provideIdStore, derived from a CoreFacade.
 */
public final class IdStoreFactory implements Factory<IdStore> {
  private final SdkModule module;

  /**
   * Asked once per get(); if it throws, provideIdStore is never called.
   */
  private final Provider<CoreFacade> dependencyProvider;

  public IdStoreFactory(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public IdStore get() {
    return proxy(module, dependencyProvider);
  }

  public static IdStoreFactory create(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    return new IdStoreFactory(module, dependencyProvider);
  }

  /**
   * Building an IdStore always fetches a CoreFacade first, on every call.
   */
  public static IdStore proxy(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    return provideInstance(module, dependencyProvider.get());
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static IdStore provideInstance(SdkModule module, CoreFacade dependency) {
    return Preconditions.checkNotNull(module.provideIdStore(
        dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
