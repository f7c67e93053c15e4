/*
 * Runs the notifications screen: it loads a sender's sent notifications and status on an IO thread
 * and delivers the results to the attached NotificationView on the main thread, filling the
 * adapter. It also passes status actions, deletions and read marks on to the repositories. The
 * view lives in a lateinit field set by attachView, so attachView must first receive a non-null
 * view before any method touches view, including the receiver's onReceive. Autostart, doze and
 * warning dialogs go to an AutostartHelper using the view's context. The receiver is built once
 * and reused, so registering and unregistering it refer to the same instance.
 */
package com.melrinia.mobile.vestochka.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentManager
import android.util.Log
import push.handling.AutostartHelper
import app.common.PrefsHelper
import notification.intents.NotificationIntents
import app.nav.TAG
import app.nav.runInBackground
import app.notification2.NotificationView
import app.notification3.NotificationAdapter
import app.push.SenderActions
import app.sender.SenderStatusRepository
import messaging.ActionGroups
import messaging.Notification
import notifications.NotificationsRepository
import notifications.SenderRepository
import storage.IdStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel для экрана уведомлений
 */
class NotificationViewModel(
    private val senderRepository: SenderRepository,
    private val notificationRepository: NotificationsRepository,
    val adapter: NotificationAdapter,
    private val clientIdStorage: IdStore
) : AbstractBaseViewModel<NotificationView>() {

    /**
     * Status loads and updates go through SenderActions, built here from the same sender
     * repository and client id store given to the constructor.
     */
    private val senderStatusInteractor: SenderStatusRepository = SenderActions(senderRepository, clientIdStorage)
    private val dialogHelper = AutostartHelper()
    private lateinit var view: NotificationView
    /**
     * Backing field for receiver; it stays null until the getter is first read.
     */
    private var notificationReceiver: BroadcastReceiver? = null

    // создаётся при первом обращении
    val receiver: BroadcastReceiver
        get() {
            if (notificationReceiver == null) {
                notificationReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // Converts the broadcast intent into a message through NotificationIntents
                        // and shows it on the attached view.
                        view.showMessage(NotificationIntents.fromIntent(intent))
                    }
                }
            }
            // The cast cannot fail, because the branch above assigned the field whenever it was
            // null.
            return notificationReceiver as BroadcastReceiver
        }

private fun loadNotifications(senderId: Long): Single<List<Notification>> =
        notificationRepository.getSentNotifications(senderId)

    /**
     * The action, sender id and current status go straight to SenderActions.updateStatus; null
     * action and null status are passed through as given.
     */
    fun applyStatusAction(
            actionType: ActionGroups.NotificationAction?,
            senderId: Long,
            currentStatus: Int?
    ) = senderStatusInteractor.updateStatus(actionType, senderId, currentStatus)

    fun showAutostartPrompt() = dialogHelper.showAutostartPrompt(view.requireContext())

    fun requestDozeExemption() = dialogHelper.requestDozeExemption(view.requireContext())

    /**
     * The caller owns the returned Disposable and must dispose it to stop results from reaching
     * the view. On error, the cause is logged and the view shows its error state.
     */
    fun subscribeToStatus(senderId: Long): Disposable =
            senderStatusInteractor
                    .loadStatus(senderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { integer -> view.setStatus(integer!!) },
                            { e ->
                                Log.e(
                                        TAG,
                                        "Ошибка во время загрузки данных получателя",
                                        e
                                )
                                view.showError()
                            }
                    )

    fun deleteNotification(notificationId: Long) {
        // The delete runs in the background, and the item is removed from the view at once without
        // waiting for it.
        runInBackground { notificationRepository.removeNotification(notificationId) }
        view.deleteItem(notificationId)
    }

    /**
     * A null argument is ignored and keeps any earlier view; if none was ever set, view stays
     * uninitialized.
     */
    override fun attachView(callbackView: NotificationView?) {
        if (callbackView != null) {
            view = callbackView
        }
    }

    /**
     * Stores the id under the fixed key ACTIVE_SENDER_KEY, overwriting any earlier value.
     */
    fun saveActiveSender(senderId: Long, context: Context) = PrefsHelper.saveLong(context, "ACTIVE_SENDER_KEY", senderId)

    /**
     * Nothing reports when or whether the update finished.
     */
    fun markSenderRead(senderId: Long) = runInBackground {
        notificationRepository.markSenderRead(senderId)
    }

    // список уведомлений
    fun refreshNotifications(senderId : Long, refresh: Boolean) {
        // The loading indicator appears when the subscription starts and hides after success or
        // error, since doFinally runs on both paths; refresh goes unchanged to
        // adapter.addNotifications.
        loadNotifications(senderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{view.showLoading()}
            .doFinally{view.hideLoading()}
                .subscribe(
                        {
                            adapter.addNotifications(it, refresh)
                            view.showEmptyState()
                        },
                        {
                            // On failure, the exception's localized message becomes the view
                            // subtitle and the adapter is left untouched.
                            val errorText = it.localizedMessage
                            view.setSubtitle(errorText)
                        }
                )
    }

    /**
     * Requires an attached view, because the dialog's context comes from view.requireContext().
     */
    fun showWarningDialog( supportFragmentManager: FragmentManager){
        dialogHelper.showWarningDialog(supportFragmentManager, view.requireContext())
    }
}
