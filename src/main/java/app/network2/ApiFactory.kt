package app.network2

import api.vsk.ApiConfig
import app.network.tls.ClientConfigurator
import app.network.tls.PinnedClientConfigurator

import com.melrinia.mobile.vestochka.api.internal.NotificationsApi
import com.melrinia.mobile.vestochka.api.internal.RegistrationApi
import com.melrinia.mobile.vestochka.api.internal.SenderApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Точка конфигурации сетевого слоя.
 *
 * Создаёт [OkHttpClient] с конфигурацией клиента и [Retrofit] с фабриками
 * адаптеров и конвертеров.
 *
 * @param config конфигурация API: базовый URL, выбор конфигуратора клиента и
 *               логирование
 */
class ApiFactory(
    private val config: api.vsk.ApiConfig
) {

    // A single shared instance is used for all API interfaces.
    private val clientLazy: Lazy<OkHttpClient> = lazy { buildOkHttpClient() }

    // Шаблон Retrofit.Builder, который переиспользуется для каждого
    // типизированного API. Базовый URL и общий OkHttpClient устанавливаются
    // в createRetrofit().
    private val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())

    /**
     * configure returns the builder to continue with, so its result replaces the current one
     * instead of being ignored.
     */
    private fun buildOkHttpClient(): OkHttpClient {
        var builder = OkHttpClient.Builder()
        // The pinned configurator applies only to the default base URL, and any other URL gets an
        // unconfigured client.
        if (config.isDefaultUrl()) {
            builder = createClientConfigurator().configure(builder)
        }
        // BODY level writes full request and response bodies to the log.
        if (config.logging.httpLogging) {
            builder = builder.addInterceptor(createLoggingInterceptor())
        }
        return builder.build()
    }

    private fun getSharedClient(): OkHttpClient = clientLazy.value

    private fun createLoggingInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor(DefaultHttpLogger)
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    private object DefaultHttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            HttpLoggingInterceptor.Logger.DEFAULT.log(message)
        }
    }

    private fun createClientConfigurator(): ClientConfigurator = PinnedClientConfigurator()

    /**
     * Each call builds a new Retrofit from the shared builder, but all of them reuse the one
     * lazily built client and therefore one connection pool.
     */
    private fun createRetrofit(): Retrofit = retrofitBuilder
        .baseUrl(config.apiBaseUrl)
        .client(getSharedClient())
        .build()

    /**
     * Evicts all idle connections in the shared pool.
     */
    fun evictConnections() {
        // Builds the shared client first if no API has been created yet.
        getSharedClient().connectionPool().evictAll()
    }

    fun createNotificationsApi(): NotificationsApi =
        createRetrofit().create(NotificationsApi::class.java)

    fun createRegistrationApi(): RegistrationApi =
        createRetrofit().create(RegistrationApi::class.java)

    fun createSenderApi(): SenderApi =
        createRetrofit().create(SenderApi::class.java)
}
