/*
 * Builds and posts system notifications for incoming messages, and looks up or cancels active
 * ones. showMessageNotification is the entry point. It formats the text and prepends it to the
 * text of a notification from the same sender that is still showing. It then rewrites JSON
 * confirmations from their parsed feedback, switches PNG messages to a picture style, and posts
 * through showNotification, or for confirmations sends a broadcast or opens the confirmation
 * screen. Every lookup and post goes through one cached manager, and lookups of active
 * notifications report nothing below API 23.
 */
package app.common

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.service.notification.StatusBarNotification
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import app.generated.BuildConfig
import app.nav.toStringWithoutSpecialSymbols
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.OpenApplicationActivity
import com.melrinia.mobile.vestochka.view.StartActivity
import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity
import com.melrinia.mobile.vestochka.view.pin.EnterPinActivity
import com.melrinia.push.api.bean.FeedbackRequest
import senderimage.SenderImages

/**
 * Хелпер для работы с системными уведомлениями
 */
object NotificationHelper {

    /**
     * Set on the first call from whichever context is passed; later calls reuse it and ignore
     * their own context.
     */
    private var notificationManager: NotificationManager? = null

    private fun getNotificationManager(context: Context): NotificationManager {
        if (notificationManager == null) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        }
        return notificationManager!!
    }

    /**
     * Получение последнего сообщения, отображенного в панели уведомлений.
     *
     * @param context Контекст, в котором отображается сообщение
     * @return [String] Последнее сообщение. null - сообщений нет
     */
    private fun getLastMessageText(context: Context, notificationId: Int): String? {
        // activeNotifications exists only from API 23, so older devices get null here and earlier
        // text is never merged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notificationManager = getNotificationManager(context)
            val notifications = notificationManager.activeNotifications
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Returns the text of the active notification with this id; null when none is
                // active or it carries no text extra.
                for (notification in notifications) {
                    if (notification.id != notificationId) continue
                    val extras = notification.notification.extras
                    return extras.getString(Notification.EXTRA_TEXT)
                }
            }
        }
        return null
    }

    /**
     * Проверяем наличие активного уведомления по его идентификатору.
     *
     * @param context Контекст, в котором отображается сообщение
     * @param notificationId Идентификатор уведомления
     * @return true - если уведомление активно, иначе - false
     */
    private fun hasActiveNotification(context: Context, notificationId: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notificationManager = getNotificationManager(context)
            val notifications = notificationManager.activeNotifications
            val idNotifications = ArrayList<StatusBarNotification>()
            for (notification in notifications) {
                if (notification.id == notificationId) {
                    idNotifications.add(notification)
                }
            }
            // The body runs at most once: it returns true as soon as the list has any element, so
            // this is true when any active notification has this id.
            for (notification in idNotifications) {
                return true
            }
        }
        return false
    }

    private fun showNotification(
        context: Context,
        messagesGroupId: Int,
        senderStatus: Int,
        notificationBuilder: NotificationCompat.Builder
    ) {
        // При статусах отправителя 0 и 3 уведомление не показывается
        if ((senderStatus != 0) && (senderStatus != 3)) {
            // Posting with an id that is already showing replaces that notification, so each id
            // keeps a single entry in the panel.
            getNotificationManager(context).notify(messagesGroupId, notificationBuilder.build())
        }
    }

    /**
     * Отобразить уведомление в панели уведомлений системы.
     *
     * @param senderId индетификатор отомправителя
     * @param context контекст в котором отображать сообщение
     * @param text текст сообщения
     * @param senderName имя отправителя
     * @param id идентификатор сообщения
     */
    fun showMessageNotification(
        senderId: Long,
        context: Context,
        text: String?,
        senderName: String?,
        mimeType: String,
        id: Long = 0,
        senderStatus: Int = -100
    ) {
        // The channel must exist before a notification is posted on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.createNotificationChannel(context)
        }

        // Null text becomes an empty string, and MessageFormatter's spanned result is flattened to
        // plain text by toString.
        var phraze: String = if (text != null) text else ""
        phraze = MessageFormatter.toSpanned(
            phraze,
            mimeType
        ).toString()
        // Keeps the formatted text before any history is appended; PNG messages use it as the key
        // for the image URL.
        val formattedText: String = phraze
        // The sender id, truncated to Int, is the notification id for regular messages and the
        // PendingIntent request code, so this finds the notification posted for this sender. For
        // example, new "Hi" with active "Hello" gives "Hi\nHello". Each later message stacks on
        // top, newest first.
        val lastMessage = getLastMessageText(context, senderId.toInt())
        if (!TextUtils.isEmpty(lastMessage) && hasActiveNotification(context, senderId.toInt())) {
            // Both parts are plain Strings, so concat returns a String and the cast holds.
            phraze = TextUtils.concat(phraze, "\n", lastMessage) as String
        }

        // JSON messages are confirmations; their displayed text is rebuilt below, which drops the
        // merged history.
        val isMtc: Boolean = mimeType == "application/json"
        if (isMtc) {
            val feedback: FeedbackRequest = FeedbackParser
                .parseFeedback(if (text != null) text else "", mimeType)
            val mtcMessage = StringBuilder()
            mtcMessage.append(feedback.content.header)
                .append("\n")
                .append("\n")
                .append(feedback.content.body.toStringWithoutSpecialSymbols())
            // The result is the header, a blank line, then the body with special symbols removed.
            phraze = TextUtils.concat(mtcMessage).toString()
        }

        // define the builder itself
        val notificationBuilder = NotificationCompat.Builder(context, "default")
            .setContentTitle(senderName)
            .setStyle(
                NotificationCompat.BigTextStyle()
                .bigText(phraze))

        // The content text becomes the image string resource. loadBitmap downloads on the calling
        // thread with a 30 s connect timeout and returns null on an IOException.
        if (mimeType == "image/png") {
            phraze = context.getString(R.string.image)
            notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                    .bigPicture(
                        UiHelper.loadBitmap(SenderImages.getImageUrl(
                            formattedText))
                    ))
        }

        // defining the additional options
        // of intent to prepare it to a state of pending
        val resultIntent = Intent(context, OpenApplicationActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .putExtra("senderId", senderId)
            .putExtra("id", id)
            .putExtra("mimeType", mimeType)

        // set all the data to notification
        notificationBuilder
            .setContentText(phraze)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setSmallIcon(R.drawable.custom_ic_notification)
            .setChannelId("id_product")
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true)
            .setGroup(senderName)
            .setGroupSummary(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(
                PendingIntent.getActivity(
                context, senderId.toInt(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT))

        // The accent color is applied only in builds with logging enabled.
        if (BuildConfig.LOGGING_ENABLED) {
            notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        val messagesGroupId: Int
        /*
        Для подтверждений (application/json) показываем экран подтверждения,
        если требуется, иначе - уведомление
         */

        if (isMtc) {
            // All confirmations share this fixed id, so a new one replaces the previous
            // confirmation notification.
            messagesGroupId = 10001
            // While the confirmation screen is in front, only a counter-update broadcast is sent,
            // with no notification and no new screen.
            if (ConfirmNotificationActivity.isForeground) {
                val intent = Intent()
                intent.action = "ACTION_UPDATE_NOT_ANSWERED_NOTIFICATIONS_COUNTER"
                context.sendBroadcast(intent)
            } else {
                // The confirmation screen opens directly only when StartActivity reports started
                // and the PIN screen is not resumed; otherwise a notification is posted.
                if (StartActivity.isStarted()
                    && !EnterPinActivity.resumed
                ) {
                    val intent = Intent(context,
                        ConfirmNotificationActivity::class.java)
                    // NEW_TASK is required because the context here may not be an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    showNotification(
                        context,
                        messagesGroupId,
                        senderStatus,
                        notificationBuilder
                    )
                }
            }
        } else {
            // Regular messages use the sender id, so each sender keeps one notification that is
            // updated in place.
            messagesGroupId = senderId.toInt()
            showNotification(
                context,
                messagesGroupId,
                senderStatus,
                notificationBuilder
            )
        }
        val msg = "Отображение уведомления: senderId=$senderId, senderName=$senderName"
        // The log line is written whether the notification was shown, suppressed by status or
        // replaced by the confirmation screen.
        FileLogger.logToFile(msg)
    }

    /**
     * Закрыть уведомление в панели уведомлений системы.
     *
     * @param context Контекст в котором отображать сообщение
     * @param id      Идентификатор сообщения
     */
    fun cancelNotification(context: Context, id: Int) {
        // Cancels only an active notification; below API 23 hasActiveNotification is false, so
        // nothing is cancelled there.
        if (hasActiveNotification(context, id) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getNotificationManager(context).cancel(id)
        }
    }

    // проверка наличие на устройстве Google Play
    fun isGmsInstalled(context: Context): Boolean {
        // Any Throwable, including the NameNotFoundException raised when the package is absent,
        // gives false.
        return try {
            val packageInfo =
                context.packageManager.getPackageInfo("com.google.android.gms", 0)
            packageInfo.versionCode > 0
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * Функция возвращает false, если показ уведомлений заблокирован,
     * иначе - true
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        // False when the user has blocked notifications for the app in system settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
