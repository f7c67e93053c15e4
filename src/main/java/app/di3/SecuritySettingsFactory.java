/*
 * Produces SecuritySettings from a Context. get() sends the stored CoreModule and Context provider
 * to proxy, which resolves the Context, and provideInstance calls CoreModule.provideSettingsValues
 * and throws NullPointerException on a null result. SessionTrackerFactory needs this
 * SecuritySettings type as its third value.
 */
package app.di3;

import android.content.Context;

import app.security.SecuritySettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SecuritySettings from CoreModule.provideSettingsValues, using the bound Context.
 */
public final class SecuritySettingsFactory implements Factory<SecuritySettings> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the references; the Context provider is not asked until get(), so constructing the
   * factory has no effect on it.
   */
  public SecuritySettingsFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecuritySettings get() {
    return proxy(module, contextProvider);
  }

  public static SecuritySettingsFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new SecuritySettingsFactory(module, contextProvider);
  }

  /**
   * Resolves the Context on every call, and nothing is kept between calls.
   */
  public static SecuritySettings proxy(CoreModule module, Provider<Context> contextProvider) {
    return provideInstance(module, contextProvider.get());
  }

  /**
   * A null result throws NullPointerException with the given message.
   */
  public static SecuritySettings provideInstance(CoreModule module, Context context) {
    return Preconditions.checkNotNull(module.provideSettingsValues(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
