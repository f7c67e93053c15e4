/*
 * Builds the app's three public API objects from one ApiConfig and one ApiModule. Builder collects
 * the config and falls back to a default module. The constructor stores both before initialize
 * sets up the providers. Each getter builds a new repository and new service objects on every
 * call, but all of them obtain their ApiFactory through the one apiClientProvider.
 */
package app.di5;

import api.vsk.ApiConfig;
import app.api.ClientApi;
import app.api.NotificationApi;
import app.api.SenderApi2;
import app.network.tls.CertificateVerifier;
import app.network2.ApiFactory;
import app.notifications.api.NotificationRepository;
import app.notifications.api.RegistrationRepository;
import app.notifications.api.SenderRepository;
import com.melrinia.mobile.vestochka.api.internal.NotificationsApi;
import com.melrinia.mobile.vestochka.api.internal.RegistrationApi;
import com.melrinia.mobile.vestochka.api.internal.SenderApi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<ApiConfig> configProvider;

  private Provider<ApiFactory> apiClientProvider;

  private ApiConfig config;

  private ApiModule module;

  private AppComponentImpl(
      Builder componentBuilder) {
    this.config = componentBuilder.config;
    this.module = componentBuilder.module;
    // This sets both providers before any getter can run; without it the private factory methods
    // would dereference a null apiClientProvider.
    initialize(componentBuilder);
  }

  public static AppComponent.ComponentBuilder builder() {
    return new Builder();
  }

  private CertificateVerifier certificateVerifier() {
    return new CertificateVerifier(config);
  }

  private NotificationRepository notificationRepository() {
    // Both the direct argument and the one built inside notificationsApi come from the memoized
    // provider, so they are the same ApiFactory instance.
    return new NotificationRepository(
        apiClientProvider.get(), config, notificationsApi(), certificateVerifier());
  }

  private NotificationsApi notificationsApi() {
    return NotificationsApiProvider.provideNotificationsApi(module, apiClientProvider.get());
  }

  private RegistrationApi registrationApi() {
    return RegistrationApiProvider.provideRegistrationApi(module, apiClientProvider.get());
  }

  private RegistrationRepository registrationRepository() {
    return new RegistrationRepository(config, registrationApi());
  }

  private SenderApi senderApi() {
    return SenderApiProvider.provideSenderApi(module, apiClientProvider.get());
  }

  private SenderRepository senderRepository() {
    return new SenderRepository(apiClientProvider.get(), senderApi());
  }

  private void initialize(final Builder componentBuilder) {
    // This wraps the bound config so ApiClientProvider can read it through a Provider; it returns
    // that same object each time.
    this.configProvider = InstanceFactory.create(componentBuilder.config);
    // The API client is created once and shared by all repositories
    this.apiClientProvider = DoubleCheck.provider(ApiClientProvider.create(componentBuilder.module, configProvider));
  }

  @Override
  public ClientApi getClientApi() {
    return registrationRepository();
  }

  @Override
  public SenderApi2 getSenderApi() {
    return senderRepository();
  }

  @Override
  public NotificationApi getNotificationApi() {
    return notificationRepository();
  }

  private static final class Builder implements AppComponent.ComponentBuilder {
    private ApiModule module;

    private ApiConfig config;

    @Override
    public AppComponent build() {
      // A new default ApiModule is used when none was set.
      if (module == null) {
        this.module = new ApiModule();
      }
      // Throws IllegalStateException if bindConfig was never called, before anything is built.
      Preconditions.checkBuilderRequirement(config, ApiConfig.class);
      return new AppComponentImpl(this);
    }

    @Override
    public Builder bindConfig(ApiConfig config) {
      // Null is rejected here, so the check in build only catches a missing call.
      this.config = Preconditions.checkNotNull(config);
      return this;
    }
  }
}
