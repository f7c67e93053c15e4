/*
 * UI callbacks for a complaint screen: bind error, progress, success.
 */
package app.notification.ui

import app.ui.base.HasContext

interface ComplainView : HasContext {
    fun showBindError()
    fun showProgress()
    fun hideProgress()
    fun showSuccess()

}
