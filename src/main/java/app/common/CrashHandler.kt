/*
 * Logs each uncaught exception to the error log, then forwards it to the handler that was the
 * default when this instance was created.
 */
package app.common

class CrashHandler : Thread.UncaughtExceptionHandler{

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        FileLogger.logException("Критическая ошибка с падением приложения", ex)
        // If no handler was saved, the process exits with status 2 instead.
        defaultHandler?.uncaughtException(thread, ex) ?: System.exit(2)
    }
}
