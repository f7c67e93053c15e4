/*
 * Obtains the RegistrationApi from ApiModule using the given ApiFactory, failing with
 * NullPointerException when the module yields null.
 */
package app.di5;

import app.network2.ApiFactory;
import com.melrinia.mobile.vestochka.api.internal.RegistrationApi;

import dagger.internal.Preconditions;

public final class RegistrationApiProvider {
  public static RegistrationApi provideRegistrationApi(ApiModule instance, ApiFactory apiClient) {
    return Preconditions.checkNotNull(instance.provideRegistrationApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
