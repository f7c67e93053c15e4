/*
 * Produces a PinStorage from a Context. get() hands the stored PinModule and Context provider to
 * proxy, which fetches the Context, and provideInstance calls PinModule.providePinStorage and
 * throws on a null result. SessionTrackerFactory takes this same PinStorage type through its
 * repositoryProvider.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pin.PinStorage;
import javax.inject.Provider;

/**
 * Supplies PinStorage from PinModule.providePinStorage, built from a Context.
 */
public final class PinStorageFactory implements Factory<PinStorage> {
  private final PinModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores both references only; the Context is not requested until get() runs, so building this
   * factory does not need a Context yet.
   */
  public PinStorageFactory(PinModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PinStorage get() {
    return proxy(module, contextProvider);
  }

  public static PinStorageFactory create(PinModule module, Provider<Context> contextProvider) {
    return new PinStorageFactory(module, contextProvider);
  }

  /**
   * The Context is fetched on each call and the module is asked again. No instance is held here.
   */
  public static PinStorage proxy(PinModule module, Provider<Context> contextProvider) {
    return provideInstance(module, contextProvider.get());
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static PinStorage provideInstance(PinModule module, Context context) {
    return Preconditions.checkNotNull(module.providePinStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
