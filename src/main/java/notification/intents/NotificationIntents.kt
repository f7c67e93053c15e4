/*
 * Packs a received NotificationInfo and its push id into a broadcast Intent with a fixed action,
 * and rebuilds a Notification from such an Intent. toIntent writes six extras. fromIntent reads
 * those six back and also reads saveTime, validTime and serverTime keys that toIntent never
 * writes, so those come back as 0 for intents built here.
 */
package notification.intents

import android.content.Intent
import app.model.NotificationInfo
import messaging.Notification

object NotificationIntents {
    /**
     * The action toIntent puts on every intent it builds; receivers must filter on this exact
     * string.
     */
    private const val ACTION_PUSH = "com.melrinia.mobile.vestochka.firebase.PushProcessingIntentService.NEW_NOTIFICATION"

    /**
     * These keys are shared by toIntent and fromIntent, so renaming one side breaks the round
     * trip.
     */
    private const val EXTRA_ID = "id"
    private const val EXTRA_PUSH_ID = "pushId"
    private const val EXTRA_SENDER_ID = "senderId"
    private const val EXTRA_CONTENT = "content"
    private const val EXTRA_DATE = "date"
    private const val EXTRA_MIME_TYPE = "mimeType"

    /**
     * Формирование intent-а с новым сообщением
     *
     * @param notificationInfo данные полученного сообщения
     * @param pushId id push-уведомления
     * */
    fun toIntent(notificationInfo: NotificationInfo, pushId: String): Intent {
        return Intent(ACTION_PUSH)
            .putExtra(EXTRA_ID, notificationInfo.id)
            .putExtra(EXTRA_PUSH_ID, pushId)
            .putExtra(EXTRA_SENDER_ID, notificationInfo.senderId)
            .putExtra(EXTRA_CONTENT, notificationInfo.content)
            .putExtra(EXTRA_DATE, notificationInfo.deliveryTime)
            .putExtra(EXTRA_MIME_TYPE, notificationInfo.mimeType)
    }

    /**
     * Absent long extras read as 0, absent pushId and mimeType become empty strings, and content
     * stays null if missing.
     */
    fun fromIntent(intent: Intent): Notification {
        return Notification(
            id = intent.getLongExtra(EXTRA_ID, 0),
            pushId = intent.getStringExtra(EXTRA_PUSH_ID) ?: "",
            senderId = intent.getLongExtra(EXTRA_SENDER_ID, 0),
            content = intent.getStringExtra(EXTRA_CONTENT),
            date = intent.getLongExtra(EXTRA_DATE, 0),
            saveTime = intent.getLongExtra("saveTime", 0),
            validTime = intent.getLongExtra("validTime", 0),
            serverTime = intent.getLongExtra("serverTime", 0),
            0,
            0,
            mimeType = intent.getStringExtra(EXTRA_MIME_TYPE) ?: ""
        )
    }
}
