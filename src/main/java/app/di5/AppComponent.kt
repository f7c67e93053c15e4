/*
 * Defines the Dagger component built from ApiModule and EmptyModule. Its builder must receive an
 * ApiConfig through bindConfig before build, and that config then feeds ApiModule's factory.
 */
package app.di5

import api.vsk.ApiConfig
import app.api.ClientApi
import app.api.NotificationApi
import app.api.SenderApi2
import dagger.BindsInstance
import dagger.Component

@Component(modules = [ApiModule::class, EmptyModule::class])
interface AppComponent {
    @Component.Builder
    interface ComponentBuilder {
        @BindsInstance
        fun bindConfig(config: ApiConfig): ComponentBuilder
        fun build(): AppComponent
    }

    fun getClientApi(): ClientApi
    fun getSenderApi(): SenderApi2
    fun getNotificationApi(): NotificationApi
}
