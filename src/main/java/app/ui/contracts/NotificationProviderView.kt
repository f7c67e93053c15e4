package app.ui.contracts

import app.ui.base.HasContext

interface NotificationProviderView : HasContext {
    /**
     * All three default to no-ops, so the bottom sheet and the dialog need not implement them.
     */
    fun showPanel(isShow: Boolean) {}

    fun showResult(isSuccess: Boolean) {}

    fun showLoading(isLoading: Boolean) {}
}
