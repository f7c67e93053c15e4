/*
 * Builds one interceptor whose logger and level both follow shouldLog. When true, messages go at
 * info level to a logger tagged HttpLogging, with level BODY. When false, it uses a_2.b_2.b with
 * level NONE.
 */
package com.vk.push.core.network.http

import com.vk.push.common.Logger
import com.vk.push.common.logger.LoggerProvider
import if_.w_2
import wf.a_2

/**
 * A factory for creating an interceptor that logs the incoming and outgoing requests
 */
internal object HttpLoggingInterceptorFactory {
    private const val LOG_TAG = "HttpLogging"

    private fun getLoggerWrapper(
        loggerProvider: LoggerProvider,
        shouldLog: Boolean
    ): a_2.b_2 {
        return if (shouldLog) {
            // Being lazy, the provider is asked for a logger only when the first message arrives,
            // and never if nothing is logged.
            val httpLogger: Logger by lazy {
                loggerProvider.provideLogger().createLogger(LOG_TAG)
            }

            a_2.b_2 { message ->
                httpLogger.info(message)
            }
        } else {
            a_2.b_2.b
        }
    }

    private fun getLoggingLevel(
        shouldLog: Boolean
    ): a_2.a_3 {
        return if (shouldLog) {
            a_2.a_3.BODY
        } else {
            a_2.a_3.NONE
        }
    }

    fun create(
        loggerProvider: LoggerProvider,
        shouldLog: Boolean
    ): w_2 {
        return a_2(
            logger = getLoggerWrapper(
                loggerProvider = loggerProvider,
                shouldLog = shouldLog
            )
        ).e(
            level = getLoggingLevel(
                shouldLog = shouldLog
            )
        )
    }
}
