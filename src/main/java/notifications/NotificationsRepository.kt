/*
 * Wraps a network notification API and two local stores, a DAO and a database repository, behind
 * one class. Network calls return lazy Rx Completable or Single values, and most carry hooks that
 * write to Logcat and the logger on subscribe, success and error without changing what the stream
 * emits or the error it raises. DAO list reads return Singles with only an error hook. Removal and
 * the marking methods are plain calls with no Rx wrapper, made on the caller's thread and split
 * between the DAO and the database repository.
 */
package notifications

import android.util.Log

import app.api.NotificationApi
import app.logging.api.Logger
import app.nav.TAG
import app.model.NotificationInfo
import app.model.NotificationReply
import app.notification.NotificationDao
import app.notification.repository.NotificationRepository
import io.reactivex.Completable
import io.reactivex.Single
import messaging.Notification

class NotificationsRepository(
    notificationsNetworkDs: NotificationApi,
    notificationsDbDs: NotificationRepository,
    private val notificationsDao: NotificationDao,
    // логгер для дублирования логов в файл
    private val logger: Logger) {

    /**
     * Constructor parameters are kept under these names: every network call goes through
     * networkDataSource, while removal and read-marking go through dbDataSource.
     */
    private val networkDataSource = notificationsNetworkDs
    private val dbDataSource = notificationsDbDs

    /**
     * Passed straight to the API with no logging hooks, so failures reach only the subscriber.
     */
    fun sendComplaint(senderId: Long, recipientId: Long, notificationId: Long, reason: String, sign: String): Completable {
        return networkDataSource.complainNotification(senderId, recipientId, notificationId, reason, sign)
    }

    fun confirmNotification(clientId: Long, recipientId: Long?, sign: String): Completable {
        // Nothing is sent until subscribed, and the error still reaches the subscriber after
        // logging. A null recipientId is printed as the text null in the log messages.
        return networkDataSource.acknowledgeMessage(clientId, recipientId, sign).doOnSubscribe {
            logger.logToFile("confirmNotification - OnSubscribe")
        }.doOnComplete {
            Log.d(this.TAG, "Запрос подтверждения уведомления $recipientId успешно выполнен")
            logger.logToFile("confirmNotification - OnSuccess")
        }.doOnError {
            Log.e(this.TAG, "Ошибка запроса подтверждения уведомления $recipientId", it)
            logger.logException("Ошибка подтверждения уведомления", it)
        }
    }

    fun getBadNotifications(clientId: Long, timestamp: Long, sign: String): Single<HashMap<Long, String>> {
        return networkDataSource.getBadNotifications(clientId, timestamp, sign).doOnSubscribe {
            Log.d(this.TAG, "Запрос списка недоставленных уведомлений")
            logger.logToFile("getBadNotifications - OnSubscribe")
        }.doOnSuccess {
            Log.d(this.TAG, "Запрос списка недоставленных уведомлений успешно выполнен")
            logger.logToFile("getBadNotifications - OnSuccess")
        }.doOnError {
            Log.e(this.TAG, "Ошибка запроса получения списка недоставленных уведомлений", it)
            logger.logException("Ошибка получения списка неполученных уведомлений", it)
        }
    }

    /**
     * Only failures are logged here; an empty list is a normal success and produces no log line.
     */
    fun getNoAnsweredNotifications(): Single<List<Notification>> {
        return notificationsDao.getUnansweredNotifications().doOnError {
            Log.e(this.TAG, "getNoAnsweredConfirmNotification - OnError", it)
            logger.logException("Ошибка получения неотвеченных уведомлений из БД", it)
        }
    }

    /**
     * On success the log names the id of the returned NotificationInfo, while the error message
     * can only name the requested recipientId, which may be null.
     */
    fun getNotification(clientId: Long, recipientId: Long?, signedMessageToken: String): Single<NotificationInfo> {
        return networkDataSource.getNotification(clientId, recipientId, signedMessageToken).doOnSubscribe {
            logger.logToFile("getNotification - OnSubscribe")
        }.doOnSuccess {
            Log.d(this.TAG, "Запрос получения уведомления ${it.id} успешно выполнен")
            logger.logToFile("getNotification - OnSuccess")
        }.doOnError {
            Log.e(this.TAG, "Ошибка запроса получения уведомления $recipientId", it)
            logger.logException("Ошибка получения уведомления с сервера", it)
        }
    }

    fun getAllNotifications(): Single<List<Notification>> {
        // Errors go only to the logger here, with no Logcat line, unlike
        // getNoAnsweredNotifications.
        return  notificationsDao.getAllNotifications().doOnError {
            logger.logException("Ошибка получения списка всех уведомлений из БД", it)
        }
    }

    fun getSentNotifications(senderId: Long): Single<List<Notification>> {
        return notificationsDao.getNotifications(senderId).doOnError {
            logger.logException("Ошибка получения списка уведомлений из БД", it)
        }
    }

    fun removeNotification(notificationId: Long) {
        // blockingGet blocks the calling thread until the DAO emits, so this must not run on the
        // main thread. If the DAO Single fails, the error is rethrown here and nothing is removed.
        val notification = notificationsDao.getNotificationById(notificationId).blockingGet()
        // The database repository takes the loaded entity rather than the id, which is why the
        // blocking lookup has to come first.
        dbDataSource.removeNotification(notification)
    }

    /**
     * Log messages here say sendConfirm, so log searches for replies must use that text.
     */
    fun sendReply(recipientId: Long, reply: NotificationReply): Completable {
        return networkDataSource.replyNotification(recipientId, reply).doOnSubscribe {
            Log.d(this.TAG, "sendConfirm - OnSubscribe")
            logger.logToFile("sendConfirm - OnSubscribe")
        }.doOnComplete {
            Log.d(this.TAG, "sendConfirm - doOnComplete")
            logger.logToFile("sendConfirm - doOnComplete")
        }.doOnError {
            Log.e(this.TAG, "sendConfirm - OnError", it)
            logger.logException("Ошибка отправки ответа сообщения на сервера", it)
        }
    }

    /**
     * Answered state is written through the DAO's dismissNotification, while read state below goes
     * through dbDataSource, so the two flags are written through different objects.
     */
    fun markNotificationAnswered(id: Long) {
        return notificationsDao.dismissNotification(id)
    }

    fun markNotificationRead(notification: Notification) {
        return dbDataSource.markNotificationRead(notification)
    }

    fun markSenderRead(senderId: Long) {
        return dbDataSource.markSenderRead(senderId)
    }
}
