/*
 * Produces a KeyPairStorage from a CoreFacade. get() passes the stored SdkModule and CoreFacade
 * provider to proxy, which resolves the facade, and provideInstance hands it to
 * SdkModule.provideKeyPairStorage and rejects a null result. The class keeps only these two
 * references, set once by the constructor or create, so each get() repeats the whole chain.
 */
package app.di3;

import app.core.CoreFacade;
import app.keypair.KeyPairStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies KeyPairStorage from SdkModule.provideKeyPairStorage applied to a CoreFacade.
 */
public final class KeyPairStorageFactory implements Factory<KeyPairStorage> {
  private final SdkModule module;

  /**
   * The only source of the CoreFacade; this class never keeps the value it returns.
   */
  private final Provider<CoreFacade> dependencyProvider;

  public KeyPairStorageFactory(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public KeyPairStorage get() {
    return proxy(module, dependencyProvider);
  }

  public static KeyPairStorageFactory create(SdkModule module,
      Provider<CoreFacade> dependencyProvider) {
    return new KeyPairStorageFactory(module, dependencyProvider);
  }

  /**
   * Each call resolves CoreFacade first. A failure there means no KeyPairStorage is produced.
   */
  public static KeyPairStorage proxy(SdkModule module, Provider<CoreFacade> dependencyProvider) {
    return provideInstance(module, dependencyProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message.
   */
  public static KeyPairStorage provideInstance(SdkModule module, CoreFacade dependency) {
    return Preconditions.checkNotNull(module.provideKeyPairStorage(
        dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
