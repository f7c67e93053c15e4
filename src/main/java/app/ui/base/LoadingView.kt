/*
 * Extends HasContext with showing and hiding a loading state.
 */
package app.ui.base

interface LoadingView : HasContext {
    fun showLoading()
    fun hideLoading()
}
