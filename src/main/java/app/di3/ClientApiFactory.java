/*
 * Builds a ClientApi by passing a caller-supplied ApiFacade to ApiModule.provideVskApi and
 * rejecting a null result. The class holds no state, and its get() is not a usable route.
 */
package app.di3;

import api.vsk.ApiFacade;
import app.api.ClientApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError. Build ClientApi through provideInstance from an existing
 * ApiFacade.
 */
public final class ClientApiFactory implements Factory<ClientApi> {
  @Override
  public ClientApi get() {
    // Only the static provision method is used.
    throw new AssertionError();
  }

  public static ClientApi provideInstance(ApiModule module, ApiFacade apiFacade) {
    return Preconditions.checkNotNull(module.provideVskApi(
        apiFacade), "Cannot return null from a non-@Nullable @Provides method");
  }
}
