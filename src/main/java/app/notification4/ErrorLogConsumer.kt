package app.notification4

import android.util.Log
import app.nav.simpleTag
import com.melrinia.mobile.vestochka.viewmodel.NotificationProviderViewModel
import io.reactivex.functions.Consumer

/**
 *
 * Обработчик, записывающий ошибки в лог.
 *
 */
internal class ErrorLogConsumer(private val model: NotificationProviderViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e(model.simpleTag, t.localizedMessage)
    }
}
