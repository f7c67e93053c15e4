/*
 * Gets the SenderApi from ApiModule for the given ApiFactory; a null result fails with
 * NullPointerException.
 */
package app.di5;

import app.network2.ApiFactory;
import com.melrinia.mobile.vestochka.api.internal.SenderApi;

import dagger.internal.Preconditions;

public final class SenderApiProvider {
  public static SenderApi provideSenderApi(ApiModule instance, ApiFactory apiClient) {
    return Preconditions.checkNotNull(instance.provideSenderApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
