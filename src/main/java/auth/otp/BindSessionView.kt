package auth.otp

import app.ui.base.PinScreen

/**
 * PinScreen subset limited to session id updates and bind error reports.
 */
interface BindSessionView : PinScreen {

    fun setSessionId(sessionId: String)

    fun showBindError(error: String)


}
