/*
 * Supplies the network API interfaces to Dagger. An ApiFactory is built from the ApiConfig bound
 * in the component, and each API instance is created by that factory.
 */
package app.di5

import api.vsk.ApiConfig
import app.network2.ApiFactory
import com.melrinia.mobile.vestochka.api.internal.NotificationsApi
import com.melrinia.mobile.vestochka.api.internal.RegistrationApi
import com.melrinia.mobile.vestochka.api.internal.SenderApi
import dagger.Module
import dagger.Provides

@Module
class ApiModule {
    /**
     * This method has no scope, so Dagger builds a new ApiFactory for each API that is requested
     * instead of sharing one.
     */
    @Provides
    fun provideApiCreator(config: ApiConfig): ApiFactory = ApiFactory(config)

    @Provides
    fun provideNotificationsApi(apiCreator: ApiFactory): NotificationsApi =
        apiCreator.createNotificationsApi()

    @Provides
    fun provideRegistrationApi(apiCreator: ApiFactory): RegistrationApi =
        apiCreator.createRegistrationApi()

    @Provides
    fun provideSenderApi(apiCreator: ApiFactory): SenderApi =
        apiCreator.createSenderApi()
}
