package app.factory;

import dagger.internal.Factory;

import app.sender.SendTextMessageUseCase;

import notification.ReceiveNotificationUseCase;
import notification.UnreceivedNotificationsUseCase;

import notifications.NotificationsRepository;
import notifications.SenderRepository;

import app.notification5.NotificationAdapter;

import storage.IdStore;

import javax.inject.Provider;

/**
 * Builds a new NotificationProviderViewModelFactory on every get(), reading each of the seven
 * providers once per call. It keeps no instance of its own.
 */
public final class RepoFactory implements Factory<NotificationProviderViewModelFactory> {
    private final Provider<UnreceivedNotificationsUseCase> firstProvider;
    private final Provider<SendTextMessageUseCase> secondProvider;
    private final Provider<SenderRepository> thirdProvider;
    private final Provider<NotificationsRepository> fourthProvider;
    private final Provider<NotificationAdapter> fifthProvider;
    private final Provider<ReceiveNotificationUseCase> sixthProvider;
    private final Provider<IdStore> seventhProvider;

    public RepoFactory(
            Provider<UnreceivedNotificationsUseCase> provider1,
            Provider<SendTextMessageUseCase> provider2,
            Provider<SenderRepository> provider3,
            Provider<NotificationsRepository> provider4,
            Provider<NotificationAdapter> provider5,
            Provider<ReceiveNotificationUseCase> provider6,
            Provider<IdStore> provider7) {
        this.firstProvider = provider1;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
    }

    /**
     * Takes the providers in the same order as the constructor and provide(), so a new dependency
     * has to be added at the same position in all three.
     */
    public static RepoFactory create(Provider<UnreceivedNotificationsUseCase> provider1,
                                     Provider<SendTextMessageUseCase> provider2,
                                     Provider<SenderRepository> provider3,
                                     Provider<NotificationsRepository> provider4,
                                     Provider<NotificationAdapter> provider5,
                                     Provider<ReceiveNotificationUseCase> provider6,
                                     Provider<IdStore> provider7) {
        return new RepoFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static NotificationProviderViewModelFactory provide(Provider<UnreceivedNotificationsUseCase> provider1,
                                                               Provider<SendTextMessageUseCase> provider2,
                                                               Provider<SenderRepository> provider3,
                                                               Provider<NotificationsRepository> provider4,
                                                               Provider<NotificationAdapter> provider5,
                                                               Provider<ReceiveNotificationUseCase> provider6,
                                                               Provider<IdStore> provider7) {
        // The seven values reach the constructor by position. Java evaluates the arguments left to
        // right, so the providers are asked in the order listed.
        return new NotificationProviderViewModelFactory(
                provider1.get(), provider2.get(), provider3.get(), provider4.get(),
                provider5.get(), provider6.get(), provider7.get());
    }

    @Override
    public NotificationProviderViewModelFactory get() {
        return provide(firstProvider, secondProvider, thirdProvider, fourthProvider,
                fifthProvider, sixthProvider, seventhProvider);
    }
}
