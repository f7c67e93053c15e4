/*
 * Fills a PushProcessingIntentService with the ReceiveNotificationUseCase held in
 * processReceivedPushUseCase and the IdStore held in clientIdStorage. injectMembers reads each
 * provider once per call, use case first and then store, and hands the values to the static inject
 * methods, which only assign. Either static method can set its one field on its own.
 */
package app.push2;

import com.melrinia.mobile.vestochka.firebase.PushProcessingIntentService;

import dagger.MembersInjector;
import javax.inject.Provider;
import notification.ReceiveNotificationUseCase;
import storage.IdStore;

public final class PushProcessingServiceMembersInjector implements MembersInjector<PushProcessingIntentService> {
  private final Provider<ReceiveNotificationUseCase> processReceivedPushUseCaseProvider;

  /**
   * Same IdStore type that EnterOtpFragment and UnreceivedNotificationsUseCase receive; they see
   * one store only if this provider hands out a shared instance.
   */
  private final Provider<IdStore> clientIdStorageProvider;

  public PushProcessingServiceMembersInjector(Provider<ReceiveNotificationUseCase> processReceivedPushUseCaseProvider, Provider<IdStore> clientIdStorageProvider) {
    this.processReceivedPushUseCaseProvider = processReceivedPushUseCaseProvider;
    this.clientIdStorageProvider = clientIdStorageProvider;
  }

  public static MembersInjector<PushProcessingIntentService> create(Provider<ReceiveNotificationUseCase> processReceivedPushUseCaseProvider, Provider<IdStore> clientIdStorageProvider) {
    return new PushProcessingServiceMembersInjector(processReceivedPushUseCaseProvider, clientIdStorageProvider);
  }

  @Override
  public void injectMembers(PushProcessingIntentService instance) {
    injectReceiveUseCase(instance, processReceivedPushUseCaseProvider.get());
    injectIdStore(instance, clientIdStorageProvider.get());
  }

  public static void injectReceiveUseCase(PushProcessingIntentService instance, ReceiveNotificationUseCase processReceivedPushUseCase) {
    instance.processReceivedPushUseCase = processReceivedPushUseCase;
  }

  public static void injectIdStore(PushProcessingIntentService instance, IdStore clientIdStorage) {
    instance.clientIdStorage = clientIdStorage;
  }
}
