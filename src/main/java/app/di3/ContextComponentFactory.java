package app.di3;

import android.content.Context;

import app.security.SecuritySettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import y3.a_2;

/**
 * Supplies SecuritySettings from CoreModule.provideSettingsValues, using the bound Context.
 */
public final class ContextComponentFactory implements Factory<SecuritySettings> {
  private final CoreModule module;

  private final a_2<Context> contextProvider;

  public ContextComponentFactory(CoreModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecuritySettings get() {
    return proxy(module, contextProvider);
  }

  public static ContextComponentFactory create(CoreModule module,
      a_2<Context> contextProvider) {
    return new ContextComponentFactory(module, contextProvider);
  }

  /**
   * Resolves the Context on every call, and nothing is kept between calls.
   */
  public static SecuritySettings proxy(CoreModule module, a_2<Context> contextProvider) {
    return provideInstance(module, contextProvider.get());
  }

  /**
   * A null result throws NullPointerException with the given message.
   */
  public static SecuritySettings provideInstance(CoreModule module, Context context) {
    return Preconditions.checkNotNull(module.provideSettingsValues(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
