/*
 * Supplies the ApiFactory by asking ApiModule to build it from the ApiConfig held by the config
 * provider. get passes its fields to the static provide, which reads the config once per call, and
 * provideApiClient rejects a null module result with a NullPointerException carrying the message
 * shown.
 */
package app.di5;

import api.vsk.ApiConfig;
import app.network2.ApiFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientProvider implements Factory<ApiFactory> {
  private final ApiModule module;

  private final Provider<ApiConfig> configProvider;

  public ApiClientProvider(ApiModule module, Provider<ApiConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ApiFactory get() {
    return provide(module, configProvider);
  }

  public static ApiClientProvider create(ApiModule module, Provider<ApiConfig> configProvider) {
    return new ApiClientProvider(module, configProvider);
  }

  public static ApiFactory provide(ApiModule module, Provider<ApiConfig> configProvider) {
    // The config is read on every call, so any caching has to come from a wrapper around this
    // factory.
    return provideApiClient(module, configProvider.get());
  }

  public static ApiFactory provideApiClient(ApiModule instance, ApiConfig config) {
    return Preconditions.checkNotNull(instance.provideApiCreator(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
