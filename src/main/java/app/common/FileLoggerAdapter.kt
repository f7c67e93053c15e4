/*
 * Implements Logger by passing both calls unchanged to FileLogger.
 */
package app.common

import app.logging.api.Logger

class FileLoggerAdapter : Logger {
    override fun logException(message: String, t: Throwable) = FileLogger.logException(message, t)
    override fun logToFile(text: String) = FileLogger.logToFile(text)
}
