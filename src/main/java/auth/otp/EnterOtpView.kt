package auth.otp

import app.ui.base.LoadingView

/**
 * Extends LoadingView with resend timer, session and bind-result callbacks for OTP entry.
 */
interface EnterOtpView : LoadingView {


    fun restartResendTimer()

    fun setSessionId(sessionId: String)

    fun onBindSuccess(clientId: Long)

    fun showBindError(error: String)

    fun showOtpError()

    fun onRetry()
}
