/*
 * Handles push work off the main thread, routing each intent by its operation-type extra. Intents
 * built by start take the push branch. That branch does nothing when no client id is stored, and
 * only logs when either id is missing (a test push). Otherwise it passes the numeric notification
 * id and the push id to PushReceiveHandler. The second branch saves the token held by
 * PushTokenProvider again.
 */
package com.melrinia.mobile.vestochka.firebase

import android.content.Context
import android.content.Intent
import android.util.Log
import app.common.FileLogger
import dagger.android.DaggerIntentService
import push.handling.PushReceiveHandler
import javax.inject.Inject
import notification.ReceiveNotificationUseCase
import app.factory.context.PushTokenProvider as PushTokenProviderImpl
import storage.IdStore
import app.nav.TAG
import app.push2.PushTokenProvider

/**
 * IntentService в котором выполняем обработку пуш-уведомлений, полученных от FireBase
 */
class PushProcessingIntentService : DaggerIntentService(Companion.TAG) {

    @Inject
    lateinit var processReceivedPushUseCase: ReceiveNotificationUseCase

    @Inject
    lateinit var clientIdStorage: IdStore

    /**
     * Created lazily because it needs the injected use case. That field is only set once Dagger
     * injects the service, so building the handler at construction would read an uninitialized
     * lateinit.
     */
    private val messageProcessor: PushReceiveHandler by lazy {
        PushReceiveHandler(processReceivedPushUseCase)
    }

    public override fun onHandleIntent(intent: Intent?) {
        when (intent?.getStringExtra("com.melrinia.mobile.vestochka.PUSH_OPERATION_TYPE_EXTRA")) {
            "com.melrinia.mobile.vestochka.GET_PUSH_MESSAGE_INTENT" -> {
                // A null client id means no signed-in user, so the push is skipped before anything
                // is loaded.
                if (clientIdStorage.get() == null) {
                    FileLogger.logToFile("Пользователь не авторизован. Отмена загрузки уведомления")
                    return
                }
                val pushId = intent?.getStringExtra("com.melrinia.mobile.vestochka.PUSH_ID_EXTRA")
                val notificationId = intent?.getStringExtra("com.melrinia.mobile.vestochka.NOTIFICATION_ID_EXTRA")

                if (notificationId != null && pushId != null) {
                    // notificationId must be a decimal integer string. For example, "42" becomes
                    // 42L, while a non-numeric value makes toLong throw.
                    messageProcessor.handlePush(this, notificationId.toLong(), pushId, true)
                } else {
                    Log.d(TAG, "Получено проверочное уведомление")
                }
            }

            "com.melrinia.mobile.REGISTER_PUSH_KEY_INTENT" -> {
                // The token saved here comes from PushTokenProvider, not from the intent's extras.
                PushTokenProviderImpl(this).savePushKey(PushTokenProvider.token)
                FileLogger.logToFile("Регистрация токена Firebase")
            }

            else -> Log.d(TAG, "Неизвестный тип операции")
        }
    }

    companion object {
        /**
         * Hands a received push to this service's worker thread; the operation-type extra routes
         * it to the push branch there.
         */
        fun start(context: Context, pushId: String?, notificationId: String?) {
            context.startService(
                Intent(context, PushProcessingIntentService::class.java)
                    .putExtra(
                        "com.melrinia.mobile.vestochka.PUSH_OPERATION_TYPE_EXTRA",
                        "com.melrinia.mobile.vestochka.GET_PUSH_MESSAGE_INTENT"
                    )
                    .putExtra("com.melrinia.mobile.vestochka.PUSH_ID_EXTRA", pushId)
                    .putExtra("com.melrinia.mobile.vestochka.NOTIFICATION_ID_EXTRA", notificationId)
            )
        }
    }
}
