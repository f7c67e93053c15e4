package auth.otp

import app.ui.base.HasContext

/**
 * Phone number screen: loading state and the result of the session request.
 */
interface BindSessionView : HasContext {

    fun showLoading()

    fun hideLoading()

    fun onBindSuccess(sessionId: String)

    fun onBindError(error: String)
}
