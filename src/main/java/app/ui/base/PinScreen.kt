package app.ui.base

interface PinScreen : HasContext {
    fun showPinScreen()
    fun hidePinScreen()
}
