/*
 * Receives errors from a stream and writes each one to the Android error log, with the view
 * model's TAG value, the message and the stack trace.
 */
package app.notification4

import android.util.Log
import app.nav.TAG
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import io.reactivex.functions.Consumer

/**
 *
 * Обработчик, записывающий ошибки в лог.
 *
 */
internal class ErrorLogConsumer(private val model: NotificationProviderViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e(model.TAG, t.localizedMessage, t)
    }
}
