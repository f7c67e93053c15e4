/*
 * Fetches and acknowledges a recipient's notifications, and passes the other notification calls to
 * the injected NotificationsApi. The confirm and fetch calls open their own HttpURLConnection to
 * config.apiBaseUrl, let sslPinner configure it before connecting, and go through addRetry. The
 * other calls return the NotificationsApi streams as they are, with complainNotification adding
 * only logs. Every method returns a cold Rx type, so no request is sent until something
 * subscribes.
 */
package app.notifications.api

import android.util.Log
import api.vsk.ApiConfig
import app.api.NotificationApi
import app.model.NotificationInfo
import app.model.NotificationReply
import app.network.addRetry
import app.nav.TAG
import app.network.tls.CertificateVerifier
import app.network2.ApiFactory
import com.melrinia.mobile.vestochka.api.internal.NotificationsApi
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap

class NotificationRepository(private val apiFactory: ApiFactory,
                             private val config: ApiConfig,
                             private val notificationsApi: NotificationsApi,
                             private val sslPinner: CertificateVerifier) : NotificationApi {

    override fun acknowledgeMessage(recipientId: Long, id: Long?, sign: String): Completable {
        // defer builds the URL and opens the connection at subscription time, so every
        // subscription, a repeated one included, gets a new connection and never one that was
        // already disconnected.
        return Completable.defer {
            Log.d(this.TAG, "Запрос подтверждения уведомления $id")
            // apiBaseUrl is joined with no separator, so it must end with a slash; recipientId 7,
            // id 3 and sign abc give …recipient/v1/confirm/7?id=3&sign=abc, and a null id is
            // written as id=null.
            val url = URL("${config.apiBaseUrl}recipient/v1/confirm/$recipientId?id=${id}&sign=${sign}")
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            try {
                // Must run before connect(), because connection settings can no longer be changed
                // once the connection is open.
                sslPinner.configureConnection(connection)
                connection.connect()
                // Any status outside 200–299, for example 404, becomes an IOException that the
                // Completable emits as its error.
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
                Completable.complete()
            } finally {
                connection.disconnect()
            }
        }.addRetry(apiFactory)
    }

    override fun getNotification(recipientId: Long, id: Long?, signedMessageToken: String): Single<NotificationInfo> {
        return Single.defer {
            Log.d(this.TAG, "Запрос получения уведомления $id")
            val url = URL("${config.apiBaseUrl}recipient/v1/notification/$recipientId?id=${id}&sign=${signedMessageToken}")
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            try {
                sslPinner.configureConnection(connection)
                connection.connect()
                // HttpURLConnection throws IOException here for a status of 400 or above, so only
                // a successful body reaches Gson.
                val inputStream = connection.inputStream
                val json = inputStream.bufferedReader().readText()
                val notificationInfo = Gson().fromJson(json, NotificationInfo::class.java)
                Single.just(notificationInfo)
            } finally {
                connection.disconnect()
            }
        }.addRetry(apiFactory)
    }

    override fun getBadNotifications(clientId: Long, timestamp: Long, sign: String): Single<HashMap<Long, String>> {
        return notificationsApi.getBadNotifications(clientId, timestamp, sign)
    }

    override fun complainNotification(senderId: Long, recipientId: Long, notificationId: Long, reason: String, sign: String): Completable {
        return notificationsApi.complainNotification(
            senderId,
            recipientId,
            notificationId,
            reason,
            sign
        ).doOnComplete {
            Log.d(this.TAG, "complainNotification - OnSuccess")
        }
            .doOnError {
                Log.e(this.TAG, "complainNotification - OnError", it)
            }
    }

    override fun replyNotification(recipientId: Long, reply: NotificationReply): Completable {
        return notificationsApi.replyNotification(recipientId, reply)
    }
}
