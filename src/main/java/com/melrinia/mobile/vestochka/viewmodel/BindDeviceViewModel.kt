/*
 * Requests device registration for a normalized phone number on an IO thread and reports loading,
 * success or error to the attached view on the main thread. attachView must run with a non-null
 * view before bindDevice, since view is lateinit and the callbacks read it.
 */
package com.melrinia.mobile.vestochka.viewmodel

import app.common.MessageFormatter
import auth.otp.BindSessionView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import registration.api.RegistrationRepository

class BindDeviceViewModel (private val repository: RegistrationRepository) : AbstractBaseViewModel<BindSessionView>() {

    private lateinit var view: BindSessionView

    fun bindDevice(phone: String) {

        repository.requestRegistration(MessageFormatter.normalizePhone(phone))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoading() }
        .doFinally {   view.hideLoading() }
        .subscribe({
        view.onBindSuccess(it)
    },
    {
        view.onBindError(it.localizedMessage)
    })
    }

    override fun attachView(callbackView: BindSessionView?) {
        // A null view is ignored, keeping any earlier one.
        if (callbackView != null) {
            view = callbackView
        }

    }

}
