package app.di3

import android.content.Context
import api.vsk.ApiFacade
import app.common.FileLoggerAdapter
import app.core.CoreFacade
import app.factory.context.DefaultPreferencesProvider
import app.keypair.KeyPairStorage
import notification.ReceiveNotificationUseCase
import storage.IdStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import notifications.NotificationsRepository
import notifications.SenderRepository

@Module
class SdkModule {
    /**
     * Bindings are matched by return type, not method name; for example, IdStore comes from
     * getIdStore.
     */
    @Provides
    fun provideIdStore(sdk: CoreFacade): IdStore = sdk.getIdStore()

    @Provides
    fun provideKeyPairStorage(sdk: CoreFacade): KeyPairStorage = sdk.getKeyPairStorage()

    @Provides
    fun provideNotificationsRepository(sdk: CoreFacade): NotificationsRepository = sdk.getNotificationsRepository()

    @Provides
    fun provideReceiveNotificationUseCase(sdk: CoreFacade): ReceiveNotificationUseCase = sdk.getComponent().receiveNotificationUseCase()

    /**
     * One CoreFacade for the app, so every getter above reads the same core component.
     */
    @Provides
    @Singleton
    fun provideSdk(ctx: Context, vskApiFacade: ApiFacade, preferencesProvider: DefaultPreferencesProvider): CoreFacade = CoreFacade.create(ctx, vskApiFacade, preferencesProvider, FileLoggerAdapter())

    @Provides
    fun provideSenderRepository(sdk: CoreFacade): SenderRepository = sdk.getSenderRepository()

    @Module
    interface BindingsModule {
    }

}
