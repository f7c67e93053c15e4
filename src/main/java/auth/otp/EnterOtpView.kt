package auth.otp

import app.ui.base.PinScreen

/**
 * Extends PinScreen with resend timer, session and bind-result callbacks for OTP entry.
 */
interface EnterOtpView : PinScreen {


    fun restartResendTimer()

    fun setSessionId(sessionId: String)

    fun onBindSuccess(clientId: Long)

    fun showBindError(error: String)

    fun showOtpError()

    fun onRetry()
}
