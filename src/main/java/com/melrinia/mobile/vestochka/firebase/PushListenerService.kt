/*
 * Receives Firebase messages and reads the push_id and id values from their data payload. It logs
 * both ids to logcat and to the file log. If notifications are disabled for the app, the push is
 * dropped; otherwise it is passed to PushProcessingIntentService.
 */
package com.melrinia.mobile.vestochka.firebase

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.common.FileLogger
import app.common.NotificationHelper
import app.nav.TAG

/**
 * Получаем пуши от FireBase и забрасываем в IntentService.
 */
class PushListenerService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        // Either id is null when the message, its data map or the key is missing, and that null is
        // forwarded unchanged.
        val pushId = remoteMessage?.data.getStringValue("push_id")
        val notificationId = remoteMessage?.data.getStringValue("id")
        Log.d(
            TAG,
            "Получено сообщение от Firebase: messageId=${remoteMessage?.messageId}, pushId=$pushId, id=$notificationId"
        )
        FileLogger.logToFile(
            "Получено сообщение от Firebase: messageId=${remoteMessage?.messageId}, pushId=$pushId, id=$notificationId"
        )

        if (!NotificationHelper.areNotificationsEnabled(applicationContext)) {
            Log.d(TAG, "Уведомления на устройстве запрещены")
            FileLogger.logToFile("Уведомления на устройстве запрещены")
            return
        }

        // Processing moves to PushProcessingIntentService on its worker thread.
        PushProcessingIntentService.start(applicationContext, pushId, notificationId)
    }

    /**
     * Any stored value is turned into text with toString, so a payload value that is not a string
     * still yields a string.
     */
    private fun <K> Map<in K, *>?.getStringValue(key: K): String? {
        return this?.get(key)?.toString()
    }
}
