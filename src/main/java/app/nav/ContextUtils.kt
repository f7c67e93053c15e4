/*
 * Context helpers that hide the soft keyboard for a view's window and show toasts from a string or
 * a string resource.
 */
package app.nav

import android.content.Context
import android.support.annotation.StringRes
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.hideKeyboard(view: View) {
    val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    mgr.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showToast(@StringRes textId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Resolves the resource id to text and passes it to the String overload.
    showToast(getString(textId), duration)
}

fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration)
        .show()
}
