/*
 * Asks ApiModule for a NotificationsApi built from the given ApiFactory, and throws
 * NullPointerException if the module returns null.
 */
package app.di5;

import app.network2.ApiFactory;
import com.melrinia.mobile.vestochka.api.internal.NotificationsApi;

import dagger.internal.Preconditions;

public final class NotificationsApiProvider {
  public static NotificationsApi provideNotificationsApi(ApiModule instance,
      ApiFactory apiClient) {
    return Preconditions.checkNotNull(instance.provideNotificationsApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
