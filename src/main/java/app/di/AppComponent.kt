/*
 * Dagger component that builds the app-wide graph from the network, database and empty modules,
 * plus four instances bound through the builder. Context, logger, ApiFacade and
 * PreferencesProvider must all be supplied before build, or Dagger's build throws. The component
 * then exposes key pair storage, the id store, both repositories and, through
 * AppComponentProvider, the use case that receives notifications.
 */
package app.di

import android.content.Context
import api.vsk.ApiFacade
import app.di2.DatabaseModule
import app.di2.EmptyModule
import app.di2.NetworkModule
import app.keypair.KeyPairStorage
import app.logging.api.Logger
import dagger.BindsInstance
import dagger.Component
import notifications.NotificationsRepository
import notifications.SenderRepository
import storage.IdStore
import storage.PreferencesProvider

@Component(
  modules = [NetworkModule::class, DatabaseModule::class, EmptyModule::class]
)
interface AppComponent : AppComponentProvider {
  fun getKeyPairStorage(): KeyPairStorage
  fun getIdStore(): IdStore
  fun getSenderRepository(): SenderRepository
  fun getNotificationsRepository(): NotificationsRepository

  @Component.Builder
  interface AppComponentBuilder {
    @BindsInstance
    fun context(context: Context): AppComponentBuilder

    @BindsInstance
    fun logger(logger: Logger): AppComponentBuilder

    @BindsInstance
    fun apiFacade(apiFacade: ApiFacade): AppComponentBuilder

    @BindsInstance
    fun preferencesProvider(preferencesProvider: PreferencesProvider): AppComponentBuilder

    fun build(): AppComponent
  }
}
