/*
 * Dagger module exposing NotificationApi and SenderApi2 by asking an injected ApiFacade, which
 * another module must bind.
 */
package app.di2

import api.vsk.ApiFacade
import app.api.NotificationApi
import app.api.SenderApi2
import dagger.Module
import dagger.Provides

@Module
class NetworkModule {

    @Provides
    fun provideNotificationApi(facade: ApiFacade): NotificationApi {
        return facade.getNotificationApi()
    }

    @Provides
    fun provideSenderApi(facade: ApiFacade): SenderApi2 {
        return facade.getSenderApi()
    }

}
