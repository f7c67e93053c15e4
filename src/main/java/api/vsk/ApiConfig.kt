/*
 * Holds the push gateway client settings: the app identifier, a base URL with a fixed default, and
 * whether HTTP logging is on.
 */
package api.vsk

class ApiConfig(val vskApp: String, val apiBaseUrl: String = "https://api.push-gateway.example/",
                val logging: LoggingConfig = LoggingConfig.getDefault()) {

    fun isDefaultUrl() = apiBaseUrl == "https://api.push-gateway.example/"

    class LoggingConfig(val httpLogging: Boolean) {
        companion object {
            private val defaultLogging = LoggingConfig(false)
            fun getDefault(): LoggingConfig = defaultLogging
        }
    }

    companion object
}
