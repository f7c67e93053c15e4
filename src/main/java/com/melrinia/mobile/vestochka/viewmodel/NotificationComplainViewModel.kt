/*
 * Sends a complaint about a notification through NotificationsRepository and reports the outcome
 * to the attached ComplainView. Progress shows from subscription until the call ends.
 */
package com.melrinia.mobile.vestochka.viewmodel

import app.notification.ui.ComplainView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import notifications.NotificationsRepository

class NotificationComplainViewModel(
    private val repository: NotificationsRepository
) : AbstractBaseViewModel<ComplainView>() {

    private lateinit var view: ComplainView

    /**
     * Отправка жалобы на отправителя
     */
    fun sendComplaint(
        senderId: Long,
        recipientId: Long,
        notificationId: Long,
        reason: String,
        sign: String
    ) {
        // The request runs on an IO thread and results reach the view on the main thread. Any
        // error is reported through showBindError without its cause.
        repository.sendComplaint(
            senderId,
            recipientId,
            notificationId,
            reason,
            sign
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribe(
                { view.showSuccess() },
                { view.showBindError() }
            )
    }

    /**
     * A null view is ignored and the previous one stays, so sendComplaint needs a view attached
     * first.
     */
    override fun attachView(callbackView: ComplainView?) {
        callbackView?.let {
            view = it
        }
    }
}
