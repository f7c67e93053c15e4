/*
 * Supplies an ApiFacade on demand: get() hands the stored ApiModule to proxy, which goes through
 * provideInstance, where the result of provideVskApiFacade is checked for null before it is
 * returned. No ApiFacade is kept here, so each get() yields whatever the module returns at that
 * moment.
 */
package app.di3;

import api.vsk.ApiFacade;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ApiFacade from ApiModule.provideVskApiFacade, which takes no dependencies.
 */
public final class ApiFacadeFactory implements Factory<ApiFacade> {
  private final ApiModule module;

  public ApiFacadeFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ApiFacade get() {
    return proxy(module);
  }

  public static ApiFacadeFactory create(ApiModule module) {
    return new ApiFacadeFactory(module);
  }

  /**
   * Every call asks the module again, and a null result throws NullPointerException.
   */
  public static ApiFacade proxy(ApiModule module) {
    return provideInstance(module);
  }

  public static ApiFacade provideInstance(ApiModule module) {
    return Preconditions.checkNotNull(module.provideVskApiFacade(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
