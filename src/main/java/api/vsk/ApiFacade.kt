/*
 * Builds an ApiFacade from an ApiConfig and hands out the notification, client and sender APIs,
 * each taken from a dependency graph built around that config. Construction goes only through
 * Builder, which requires an app name and fills in defaults for URL and logging. Creating a facade
 * also overwrites the config held in SessionHolder.
 */
package api.vsk

import api.vsk.ApiConfig.LoggingConfig
import app.api.ClientApi
import app.api.NotificationApi
import app.api.SenderApi2
import app.di5.AppComponentImpl
import app.network.SessionHolder

class ApiFacade private constructor(private val config: ApiConfig) {

    /**
     * Runs before the init block below because initializers execute in declaration order, so the
     * graph already exists when SessionHolder receives the config.
     */
    private val component = AppComponentImpl.builder()
            .bindConfig(config)
            .build()

    init {
        // передаём конфигурацию в SessionHolder
        SessionHolder.config = config
    }

    fun getNotificationApi(): NotificationApi {
        return component.getNotificationApi()
    }

    fun getClientApi(): ClientApi {
        return component.getClientApi()
    }

    fun getSenderApi(): SenderApi2 {
        return component.getSenderApi()
    }

    class Builder {
        private var apiBaseUrl: String? = null
        private var appName: String? = null
        private var logging: LoggingConfig? = null

        fun build(): ApiFacade {
            return ApiFacade(
                    this.appName?.let {
                        // A null URL takes the ApiConfig default.
                        if (apiBaseUrl == null)
                            ApiConfig(it, logging = logging ?: LoggingConfig.getDefault())
                        else
                            ApiConfig(it, apiBaseUrl!!, logging ?: LoggingConfig.getDefault())
                    } ?: throw IllegalStateException("Не задан идентификатор приложения (vskApp)")
            )
        }

        fun setUrl(url: String): Builder {
            apiBaseUrl = url
            return this
        }

        fun setLogging(l: LoggingConfig): Builder {
            this.logging = l
            return this
        }
        fun setAppName(app: String): Builder {
            this.appName = app
            return this
        }

    }
}
