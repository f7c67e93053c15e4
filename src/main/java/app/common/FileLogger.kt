/*
 * Appends timestamped text to per-day files in the app's external cache directory: App.<date>.log
 * for general logging and Error.<date>.log for exceptions. Each write rebuilds the file name from
 * the current date, so a new file starts after midnight. Writes are skipped when external storage
 * is not mounted or the directory is unavailable.
 */
package app.common

import android.os.Build
import android.os.Environment
import android.util.Log
import app.nav.TAG
import com.melrinia.mobile.vestochka.PushApp
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object FileLogger {

    @Throws(IOException::class)
    private fun writeToFile(file: File?, text: String): Boolean {
        if (file == null) {
            Log.e(TAG, "Файл для записи == null")
            return false
        }
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            Log.e(TAG, "Память недоступна для записи")
            return false
        }
        FileWriter(file, true).use { writer ->
            writer.write("${getLineSeparator()}${formatDate("MM-dd HH:mm:ss")} $text")
        }
        return true
    }

    private fun getAppLogFile(): File? =
        getLogFile(String.format("App.%s.log", formatDate("yyyy-MM-dd")))

    private fun getErrorLogFile(): File? =
        getLogFile(String.format("Error.%s.log", formatDate("yyyy-MM-dd")))

    /**
     * Null when the external cache directory is unavailable; writeToFile turns that into a logged
     * false.
     */
    private fun getLogFile(fileName: String): File? =
        PushApp
            .instance
            .externalCacheDir
            ?.let { File(it, fileName) }

    private fun formatDate(format: String): String =
        SimpleDateFormat(format, Locale.getDefault())
            .format(Calendar.getInstance().timeInMillis)

    private fun getLineSeparator(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            System.lineSeparator()
        } else {
            System.getProperty("line.separator") ?: ""
        }

    // удаление старых файлов логов, кроме сегодняшних
    fun cleanOldLogs() {
        // Deletes every entry in the cache directory except today's App and Error files. File
        // equality compares paths, so the freshly built files match the listed ones.
        PushApp
            .instance
            .externalCacheDir
            ?.listFiles()
            ?.filter { it != getErrorLogFile() && it != getAppLogFile() }
            ?.forEach { it.delete() }
    }

    fun writeErrorLog(text: String) {
        try {
            val file = getErrorLogFile()
            if (writeToFile(file, text)) {
                // The !! holds because writeToFile returns true only for a non-null file.
                Log.d(TAG,"Файл лога с ошибкой записан по пути: " + file!!.absolutePath)
            }
        } catch (e: IOException) {
            Log.e(TAG,"Ошибка записи лога", e)
        }
    }

    fun logException(message: String, t: Throwable) =
        writeErrorLog("$message.\n" + Log.getStackTraceString(t))

    // запись логов работы приложения в файл
    fun logToFile(text: String?) {
        try {
            text
                ?.let { writeToFile(getAppLogFile(), text) }
        } catch (e: IOException) {
        }
    }
}
