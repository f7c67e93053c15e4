/*
 * Assembles a NotificationProviderViewModelFactory from seven dependencies. The constructor or
 * create stores seven providers, get() hands them to the static provide, and provide resolves each
 * one and passes the values by position to the NotificationProviderViewModelFactory constructor.
 * SenderRepository, NotificationsRepository, ReceiveNotificationUseCase and IdStore are the types
 * that the SdkModule factories produce. When the values come from those factories, each one
 * resolves its own CoreFacade, so one get() here can request a CoreFacade several times.
 */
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
public final class NotificationProviderViewModelFactoryFactory implements Factory<NotificationProviderViewModelFactory> {
    /**
     * First constructor argument, and the first provider asked in every provide call.
     */
    private final Provider<UnreceivedNotificationsUseCase> unreceivedNotificationsUseCaseProvider;
    private final Provider<SendTextMessageUseCase> sendTextMessageUseCaseProvider;
    /**
     * SenderRepository, NotificationsRepository, ReceiveNotificationUseCase and IdStore match the
     * types that the SdkModule factories each build from a resolved CoreFacade.
     */
    private final Provider<SenderRepository> senderRepositoryProvider;
    private final Provider<NotificationsRepository> notificationsRepositoryProvider;
    private final Provider<NotificationAdapter> notificationAdapterProvider;
    private final Provider<ReceiveNotificationUseCase> receiveNotificationUseCaseProvider;
    /**
     * Last in every argument list and the last provider asked, so it is never requested if an
     * earlier provider throws.
     */
    private final Provider<IdStore> idStoreProvider;

    /**
     * Stores the providers without calling any of them, so building this object resolves none of
     * the seven dependencies.
     */
    public NotificationProviderViewModelFactoryFactory(
            Provider<UnreceivedNotificationsUseCase> unreceivedNotificationsUseCaseProvider,
            Provider<SendTextMessageUseCase> sendTextMessageUseCaseProvider,
            Provider<SenderRepository> senderRepositoryProvider,
            Provider<NotificationsRepository> notificationsRepositoryProvider,
            Provider<NotificationAdapter> notificationAdapterProvider,
            Provider<ReceiveNotificationUseCase> receiveNotificationUseCaseProvider,
            Provider<IdStore> idStoreProvider) {
        this.unreceivedNotificationsUseCaseProvider = unreceivedNotificationsUseCaseProvider;
        this.sendTextMessageUseCaseProvider = sendTextMessageUseCaseProvider;
        this.senderRepositoryProvider = senderRepositoryProvider;
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
        this.notificationAdapterProvider = notificationAdapterProvider;
        this.receiveNotificationUseCaseProvider = receiveNotificationUseCaseProvider;
        this.idStoreProvider = idStoreProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and provide(), so a new dependency
     * has to be added at the same position in all three.
     */
    public static NotificationProviderViewModelFactoryFactory create(Provider<UnreceivedNotificationsUseCase> unreceivedNotificationsUseCaseProvider,
                                     Provider<SendTextMessageUseCase> sendTextMessageUseCaseProvider,
                                     Provider<SenderRepository> senderRepositoryProvider,
                                     Provider<NotificationsRepository> notificationsRepositoryProvider,
                                     Provider<NotificationAdapter> notificationAdapterProvider,
                                     Provider<ReceiveNotificationUseCase> receiveNotificationUseCaseProvider,
                                     Provider<IdStore> idStoreProvider) {
        return new NotificationProviderViewModelFactoryFactory(unreceivedNotificationsUseCaseProvider, sendTextMessageUseCaseProvider, senderRepositoryProvider, notificationsRepositoryProvider, notificationAdapterProvider, receiveNotificationUseCaseProvider, idStoreProvider);
    }

    /**
     * Static, so it can be called with any set of providers rather than the stored fields. Unlike
     * the module-backed factories it makes no null check, so a null from any provider reaches the
     * NotificationProviderViewModelFactory constructor as it is.
     */
    public static NotificationProviderViewModelFactory provide(Provider<UnreceivedNotificationsUseCase> unreceivedNotificationsUseCaseProvider,
                                                               Provider<SendTextMessageUseCase> sendTextMessageUseCaseProvider,
                                                               Provider<SenderRepository> senderRepositoryProvider,
                                                               Provider<NotificationsRepository> notificationsRepositoryProvider,
                                                               Provider<NotificationAdapter> notificationAdapterProvider,
                                                               Provider<ReceiveNotificationUseCase> receiveNotificationUseCaseProvider,
                                                               Provider<IdStore> idStoreProvider) {
        // The seven values reach the constructor by position. Java evaluates the arguments left to
        // right, so the providers are asked in the order listed.
        return new NotificationProviderViewModelFactory(
                unreceivedNotificationsUseCaseProvider.get(), sendTextMessageUseCaseProvider.get(), senderRepositoryProvider.get(), notificationsRepositoryProvider.get(),
                notificationAdapterProvider.get(), receiveNotificationUseCaseProvider.get(), idStoreProvider.get());
    }

    /**
     * Delegates to provide with the stored providers, so every call builds a new
     * NotificationProviderViewModelFactory and asks all seven providers again. An exception from
     * any of them stops the rest, and no object is built.
     */
    @Override
    public NotificationProviderViewModelFactory get() {
        return provide(unreceivedNotificationsUseCaseProvider, sendTextMessageUseCaseProvider, senderRepositoryProvider, notificationsRepositoryProvider,
                notificationAdapterProvider, receiveNotificationUseCaseProvider, idStoreProvider);
    }
}
