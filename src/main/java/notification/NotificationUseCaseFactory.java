/*
 * Connects UnreceivedNotificationsUseCase to injection from three providers: a
 * NotificationsRepository, an IdStore and a Signer. create stores them in a new factory and get()
 * forwards them unchanged to the static provideInstance, which builds the use case. Code holding
 * the providers but no factory can call provideInstance directly and gets the same kind of object.
 */
package notification;

import app.crypto.Signer;
import dagger.internal.Factory;
import javax.inject.Provider;
import notifications.NotificationsRepository;
import storage.IdStore;

/**
 * Builds a new UnreceivedNotificationsUseCase on every get(), reading each of the three providers
 * once per call. It keeps no instance of its own.
 */
public final class NotificationUseCaseFactory implements Factory<UnreceivedNotificationsUseCase> {
  private final Provider<NotificationsRepository> notificationRepositoryProvider;

  /**
   * Same IdStore type that the push service and the OTP fragment receive; whether all three share
   * one store rests on this provider.
   */
  private final Provider<IdStore> clientIdStorageProvider;

  private final Provider<Signer> contentSignerProvider;

  public NotificationUseCaseFactory(Provider<NotificationsRepository> notificationRepositoryProvider,
      Provider<IdStore> clientIdStorageProvider, Provider<Signer> contentSignerProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.clientIdStorageProvider = clientIdStorageProvider;
    this.contentSignerProvider = contentSignerProvider;
  }

  @Override
  public UnreceivedNotificationsUseCase get() {
    // If any provider's get() throws, the exception leaves this call and no use case is built.
    return provideInstance(notificationRepositoryProvider, clientIdStorageProvider, contentSignerProvider);
  }

  public static NotificationUseCaseFactory create(
      Provider<NotificationsRepository> notificationRepositoryProvider,
      Provider<IdStore> clientIdStorageProvider, Provider<Signer> contentSignerProvider) {
    return new NotificationUseCaseFactory(notificationRepositoryProvider, clientIdStorageProvider, contentSignerProvider);
  }

  public static UnreceivedNotificationsUseCase provideInstance(
      Provider<NotificationsRepository> notificationRepositoryProvider,
      Provider<IdStore> clientIdStorageProvider, Provider<Signer> contentSignerProvider) {
    // The values reach the constructor by position, in the order the providers are listed.
    return new UnreceivedNotificationsUseCase(notificationRepositoryProvider.get(),
        clientIdStorageProvider.get(), contentSignerProvider.get());
  }
}
