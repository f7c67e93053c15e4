package app.ui.contracts

import app.ui.base.HasContext

interface NotificationProviderView : HasContext {
    /**
     * showPanel and showResult default to no-ops, so only showLoading must be implemented.
     */
    fun showPanel(isShow: Boolean) {}

    fun showResult(isSuccess: Boolean) {}

    fun showLoading(isLoading: Boolean)
}
