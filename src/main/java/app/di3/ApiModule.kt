/*
 * Supplies the gateway facade and its client API, taking the base URL from a system property with
 * the default as fallback.
 */
package app.di3

import api.vsk.ApiConfig
import api.vsk.ApiFacade
import app.api.ClientApi
import app.timeout.AppPackage
import dagger.Module
import dagger.Provides

@Module
class ApiModule {

    /**
     * Unscoped: each request builds a new facade.
     */
    @Provides
    fun provideVskApiFacade(): ApiFacade =
            ApiFacade.Builder()
                    .setAppName(AppPackage.getAppPackage())
                    .setUrl(System.getProperty("vestochka.api.url", "https://api.push-gateway.example/"))
                    .setLogging(ApiConfig.LoggingConfig(false))
                    .build()

    @Provides
    fun provideVskApi(facade: ApiFacade): ClientApi = facade.getClientApi()
}
