/*
 * Runs ReceiveNotificationUseCase for a message id and push id. On success it broadcasts the
 * result inside this app's package and may show a system notification. On error it logs and, when
 * asked to, shows a generic "unknown message" notification.
 */
package push.handling

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.common.NotificationHelper
import app.common.PrefsHelper
import app.crypto.Base64Encoder
import app.model.NotificationInfo
import app.nav.TAG
import com.melrinia.mobile.vestochka.R
import io.reactivex.functions.Consumer
import messaging.Sender
import notification.ReceiveNotificationUseCase
import notification.intents.NotificationIntents

class PushReceiveHandler(private val processReceivedPushUseCase: ReceiveNotificationUseCase) {

    @SuppressLint("CheckResult")
    fun handlePush(context: Context, msgId: Long, pushId: String, showUnknownMessage: Boolean) {
        // The returned subscription is not kept, so the caller cannot cancel processing.
        processReceivedPushUseCase.execute(ReceiveNotificationUseCase.NotificationRef(msgId, pushId))
            .subscribe(PushBroadcastConsumer(context, pushId), Consumer<Throwable> { thr ->
                Log.e(this@PushReceiveHandler.TAG, "Ошибка обработки полученного push-сообщения", thr)
                // The fallback uses -1 as sender id and passes the localized text Base64-encoded
                // with text/plain.
                if(showUnknownMessage) {
                    NotificationHelper.showMessageNotification(
                        -1,
                        context,
                        Base64Encoder.encodeToString(context.getString(R.string.new_unknown_message).toByteArray()),
                        context.getString(R.string.app_name),
                        "text/plain"
                    )
                }
            })
    }

    class PushBroadcastConsumer(private val context: Context, private val pushId: String) : Consumer<Pair<Sender, NotificationInfo>> {
        override fun accept(pair: Pair<Sender, NotificationInfo>) {
            val sender = pair.first
            val notificationInfo = pair.second

            // setPackage limits delivery of the broadcast to receivers in this app.
            context.sendBroadcast(NotificationIntents.toIntent(notificationInfo, pushId).setPackage(context.packageName))

            // 0 is read when no active sender has been saved. For example, with active sender 5
            // and a text/plain message from 5, nothing is shown, while an application/json message
            // from 5 still notifies.
            val activeSender = PrefsHelper.getLong(context, "ACTIVE_SENDER_KEY", 0)

            // Every build notifies for JSON payloads or for senders other than the active one.
            val shouldShowNotification =
                notificationInfo.mimeType == "application/json" || activeSender != notificationInfo.senderId

            if(shouldShowNotification) {
                NotificationHelper.showMessageNotification(
                    notificationInfo.senderId, context, notificationInfo.content,
                    sender.shortName, notificationInfo.mimeType, notificationInfo.id, sender.status
                )
            }
        }
    }
}
