/*
 * Backs the notification list screen. It replays notifications not yet received, checks for
 * unanswered ones, and creates a default sender on first start. It also passes sender status,
 * deletion and history clearing on to the repositories. Status reads and writes go through a
 * SenderActions instance built from the sender repository and id store, and device dialogs go
 * through AutostartHelper. Most methods take their context from the view set by attachView, so a
 * view must be attached before they run.
 */
package com.melrinia.mobile.vestochka.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentManager
import android.util.Log
import app.common.NotificationHelper
import app.common.PrefsHelper
import app.nav.runInBackground
import app.nav.showToast
import app.nav.TAG
import app.nav.subscribeOnIoToMain
import app.notification5.NotificationAdapter
import app.push.SenderActions
import app.sender.SendTextMessageUseCase
import app.sender.SenderStatusRepository
import app.ui.contracts.NotificationProviderView
import com.melrinia.mobile.vestochka.R
import com.melrinia.mobile.vestochka.view.confirm.ConfirmNotificationActivity
import io.reactivex.Observable
import io.reactivex.Single
import messaging.ActionGroups
import notification.ReceiveNotificationUseCase
import notification.UnreceivedNotificationsUseCase
import notifications.NotificationsRepository
import notifications.SenderRepository
import push.handling.AutostartHelper
import push.handling.PushReceiveHandler
import storage.IdStore

class NotificationProviderViewModel(
    private val getUnreceivedNotificationsUseCase: UnreceivedNotificationsUseCase,
    private val createDefaultSenderUseCase: SendTextMessageUseCase,
    private val senderRepository: SenderRepository,
    private val notificationRepository: NotificationsRepository,
    val adapter: NotificationAdapter,
    private val clientIdStorage: IdStore,
    processReceivedPushUseCase: ReceiveNotificationUseCase
) : AbstractBaseViewModel<NotificationProviderView>() {

    private lateinit var view: NotificationProviderView

    private val pushProcessor = PushReceiveHandler(processReceivedPushUseCase)

    private val senderUseCase: SenderStatusRepository = SenderActions(senderRepository, clientIdStorage)

    private val dialogs = AutostartHelper()


    override fun attachView(callbackView: NotificationProviderView?) {
        callbackView?.let { this@NotificationProviderViewModel.view = it }
    }

    /**
     * Flattens the fetched list into single (messageId, pushId) items and hands each one to the
     * push handler. The first error ends the remaining items and shows a toast, while successes
     * are ignored.
     */
    fun loadUnreceivedNotifications() {
        getUnreceivedNotificationsUseCase.execute()
            .flatMapObservable { Observable.fromIterable(it) }.map { (messageId, pushId) ->
                pushProcessor.handlePush(view.requireContext(), messageId, pushId, false)
            }.subscribeOnIoToMain()
            .doOnSubscribe { view.showPanel(true) }
            .doFinally { view.showPanel(false) }
            .subscribe({}, { _ ->
                view.requireContext().showToast(R.string.error_update_notifications)
            })
    }

    /**
     * Returns the Single from the status repository without subscribing to it.
     */
    fun loadSenderStatus(senderId: Long): Single<Int?> =
        senderUseCase.loadStatus(senderId)

    fun deleteSender(senderId: Long) {
        runInBackground { senderRepository.deleteSenderData(senderId) }
    }

    /**
     * Both steps share one block passed to runInBackground, so the history is cleared before the
     * sender is marked read.
     */
    fun clearHistory(senderId: Long) {
        runInBackground {
            senderRepository.clearSenderHistory(senderId)
            notificationRepository.markSenderRead(senderId)
        }
    }

    fun applySenderAction(
        actionType: ActionGroups.NotificationAction?,
        senderId: Long,
        currentStatus: Int?
    ) {
        senderUseCase.updateStatus(actionType, senderId, currentStatus)
    }

    /**
     * This is a getter, so each read queries the repository again instead of keeping the list.
     */
    val senders get() = senderRepository.getSenderList()

    fun checkPendingNotifications() {
        // The context is taken when the method is called, before the query starts. It is used
        // later to open ConfirmNotificationActivity if any unanswered notification exists, and
        // errors are only logged.
        val context = view.requireContext()
        notificationRepository.getNoAnsweredNotifications()
            .subscribeOnIoToMain()
            .doOnSubscribe { view.showPanel(true) }
            .doFinally { view.showPanel(false) }
            .subscribe({
                if (it.isNotEmpty())
                    context.startActivity(
                        Intent(
                            context,
                            ConfirmNotificationActivity::class.java
                        )
                    )
            }, { Log.e(TAG, it.localizedMessage, it) })
    }

    /**
     * Acts only while the stored KEY_FIRST_START value is 1. On success it shows the sender's last
     * message as a notification and stores 0, so later calls skip creation. On failure the value
     * stays 1 and the next call tries again. With the value at 0 or absent it reports success at
     * once, so a launch after a successful creation goes straight to showResult(true).
     */
    @SuppressLint("CheckResult")
    fun createDefaultSenderWithProgress(context: Context) {
        if (PrefsHelper.getLong(
                context, "KEY_FIRST_START", 0
            ) == 1L
        ) {
            createDefaultSenderUseCase
                .observable()
                .subscribeOnIoToMain()
                .doOnSubscribe { view.showLoading(true) }
                .doFinally { view.showLoading(false) }
                .subscribe({ sender ->
                    NotificationHelper.showMessageNotification(
                        sender.id,
                        context,
                        sender.lastMessage,
                        sender.shortName,
                        "text/plain"
                    )
                    PrefsHelper.putLong(
                        context, "KEY_FIRST_START", 0
                    )
                    view.showResult(isSuccess = true)
                }, { view.showResult(isSuccess = false) })
        } else {
            view.showResult(isSuccess = true)
        }
    }

    /**
     * Same first-start creation, but with no progress or result on the view. Errors are dropped,
     * which leaves the value at 1 for a later attempt.
     */
    @SuppressLint("CheckResult")
    fun createDefaultSenderOnFirstStart(context: Context) {
        if (PrefsHelper.getLong(
                context, "KEY_FIRST_START", 0
            ) == 1L
        ) {
            createDefaultSenderUseCase
                .observable()
                .subscribeOnIoToMain()
                .subscribe({ sender ->
                    NotificationHelper.showMessageNotification(
                        sender.id,
                        context,
                        sender.lastMessage,
                        sender.shortName,
                        "text/plain"
                    )
                    PrefsHelper.putLong(
                        context, "KEY_FIRST_START", 0
                    )
                }, {/*ignore*/ })
        }
    }


    /**
     * This and the next two dialog helpers need an attached view for their context.
     */
    fun showAutostartPrompt() {
        dialogs.showAutostartPrompt(view.requireContext())
    }

    fun requestDozeExemption() {
        dialogs.requestDozeExemption(view.requireContext())
    }

    fun showWarningDialog(supportFragmentManager: FragmentManager) {
        dialogs.showWarningDialog(supportFragmentManager, view.requireContext())
    }
}
