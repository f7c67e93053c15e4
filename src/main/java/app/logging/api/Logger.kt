/*
 * Logging contract for an exception with a message, and for plain text lines.
 */
package app.logging.api

interface Logger {
    fun logException(message: String, t: Throwable)
    fun logToFile(text: String)
}
