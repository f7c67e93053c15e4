/*
 * Walks a confirmation screen through unanswered notifications one at a time. loadNotifications
 * keeps those whose feedback form is usable, makes the first one current, marks it read and loads
 * its sender for display. submitAction encodes and signs the chosen action and sends it; on
 * success acknowledgeCurrent marks the notification answered and reloads, so the next one becomes
 * current. currentConfirmNotification is shared state set only by loadNotifications, so submitting
 * or acknowledging must follow a load that found a notification, and a view must be attached
 * before any call.
 */
package com.melrinia.mobile.vestochka.viewmodel

import android.util.Base64
import android.util.Log
import app.common.FeedbackParser
import app.crypto.Signer
import app.model.NotificationReply
import app.nav.TAG
import app.nav.runInBackground
import app.confirm.ConfirmNotificationView
import com.melrinia.mobile.vestochka.R
import com.melrinia.push.api.bean.Action
import com.melrinia.push.api.bean.ActionReply
import com.melrinia.push.api.bean.FeedbackRequest
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import messaging.Notification
import notifications.NotificationsRepository
import notifications.SenderRepository
import storage.IdStore

class ConfirmNotificationViewModel (
    private val notificationRepository: NotificationsRepository,
    private val senderRepository: SenderRepository,
    private val clientIdStorage: IdStore,
    private val contentSigner: Signer
        ) : AbstractBaseViewModel<ConfirmNotificationView>() {

    private lateinit var view: ConfirmNotificationView
    private lateinit var currentConfirmNotification: Notification

    override fun attachView(callbackView: ConfirmNotificationView?) {
        if (callbackView != null) {
            view = callbackView
        }
    }

    /**
     * Adds one Action for each form choice whose code equals selectedActionCode, so an unmatched
     * code leaves the list empty and duplicate codes repeat. A null form gives version and
     * externalId of -1. The reply is serialized with Gson and Base64 encoded URL-safe without line
     * breaks.
     */
    private fun buildEncodedReply(selectedActionCode: Int, confirmForm: FeedbackRequest?): String {
        val reply = ActionReply()
        reply.actions = ArrayList()


        (confirmForm?.actions?.choices ?: listOf())
            .filter { it.actionCode == selectedActionCode }
            .forEach {
                val selectedAction = Action()
                selectedAction.actionCode = it.actionCode
                reply.actions.add(selectedAction)
            }

        reply.version = confirmForm?.version ?: -1
        reply.externalId = confirmForm?.externalId ?: -1

        val json = Gson().toJson(reply)

        return Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
    }

    /**
     * With keepCurrent true only the counter is refreshed and the current notification stays as it
     * is.
     */
    fun loadNotifications(keepCurrent: Boolean) {

        notificationRepository.getNoAnsweredNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .flattenAsObservable { it }
            .filter {
                // Only feedback forms of a known version up to 1 are handled
                val version = FeedbackParser.parseFeedback(it.content ?: "", it.mimeType).version
                // For example, versions 0 and 1 pass while 2 and -1 are dropped; null content is
                // parsed as an empty string.
                version <= 1 && version != -1
            }
            .toList()
            .subscribe({

                // An empty filtered list dismisses the screen.
                if (it.isNotEmpty()) {

                    if (!keepCurrent) {
                        currentConfirmNotification = it[0]
                        // Marked read in the background while its details are loaded.
                        markNotificationRead(currentConfirmNotification)
                        loadDetails(currentConfirmNotification)
                    }

                    // The counter excludes the one shown: with three notifications left it shows
                    // 2.
                    view.updateCounter(it.size - 1)
                } else {
                    view.onDismiss()
                }


            }, {
                view.onLoadError()
            })
    }

    /**
     * Shows the sender together with the form parsed from currentConfirmNotification rather than
     * the argument; a failure is only logged and the view is not told.
     */
    private fun loadDetails(notification: Notification) {
        senderRepository.getSender(notification.senderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribe({

                view.bindSender(it)
                view.showNotification(
                    currentConfirmNotification,
                    FeedbackParser.parseFeedback(currentConfirmNotification.content ?: "", currentConfirmNotification.mimeType)
                )

            }, {
                Log.e(this.TAG, it.localizedMessage, it)
            })
    }

    private fun markNotificationRead(notification: Notification) {
        // Delegated to runInBackground; nothing is reported back to the view.
        runInBackground {
            notificationRepository.markNotificationRead(notification)
        }
    }

    /**
     * The encoded reply is built from the form of currentConfirmNotification, signed, and sent
     * under the stored client id.
     */
    fun submitAction(selectedActionCode: Int) {
        val reply = NotificationReply()

        reply.id = currentConfirmNotification.id
        reply.reply = buildEncodedReply(selectedActionCode,
            FeedbackParser.parseFeedback(currentConfirmNotification.content ?: "", currentConfirmNotification.mimeType))

        // The signed text is the id followed directly by the encoded reply, so id 42 with reply
        // abc signs 42abc.
        val signCandidate = reply.id.toString() + reply.reply
        val signature = contentSigner.sign(signCandidate.toByteArray())

        reply.sign = signature

        // A missing client id is sent as 0.
        val clientId = clientIdStorage.get() ?: 0

        notificationRepository.sendReply(clientId, reply)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribe({
                view.onActionSuccess()
                // Marked answered only after the server accepted the reply. That then loads the
                // next notification.
                acknowledgeCurrent()
            }, {
                // An unresolved host is reported as a likely lost connection; any other failure
                // shows the bind_error string.
                if (it is UnknownHostException) {
                    view.showError("Вероятно, соединение с интернетом потеряно")
                } else {
                    view.showError(view.requireContext().getString(R.string.bind_error))
                }
            })

    }

    /**
     * Marks the current notification answered, then makes the first remaining one current.
     */
    fun acknowledgeCurrent() {
        // The answered mark runs on an IO thread; if it fails an error is shown and no reload
        // happens.
        Completable.fromAction {
            notificationRepository.markNotificationAnswered(currentConfirmNotification.id)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // With keepCurrent false the reload replaces the current notification, or
                // dismisses the screen when none remain.
                loadNotifications(false)
            }, {
                view.showError(view.requireContext().getString(R.string.bind_error))
            })
    }
}
