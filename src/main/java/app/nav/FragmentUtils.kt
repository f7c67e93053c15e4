/*
 * Adds helpers to support-library fragments that forward to the host activity or context: hiding
 * the keyboard, setting the action bar title and showing toasts. Each does nothing, or returns
 * null, when the fragment has no activity or context. requireParcelableExtra reads a required
 * Parcelable argument and throws instead.
 */
package app.nav

import android.os.Parcelable
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast

fun Fragment.hideKeyboard(view: View) {
    // Does nothing while the fragment has no activity, for example before it is attached.
    activity?.hideKeyboard(view)
}

/**
 * Throws IllegalStateException naming the key if arguments are null or lack it.
 */
fun <T : Parcelable> Fragment.requireParcelableExtra(key: String): T {
    val message = "Не передан обязательный аргумент $key"
    return arguments?.getParcelable(key)
        ?: error(message)
}

/**
 * Does nothing if the activity isn't an AppCompatActivity or has no action bar.
 */
fun Fragment.setSupportTitle(value: CharSequence?) {
    (activity as? AppCompatActivity)
        ?.run { supportActionBar?.setTitle(value) }
}

/**
 * Defaults to LENGTH_LONG, unlike the Context version. Returns null and shows nothing when the
 * fragment has no context.
 */
fun Fragment.showToast(@StringRes textId: Int, duration: Int = Toast.LENGTH_LONG) =
    context?.showToast(textId, duration)

/**
 * String counterpart of the resource-id overload, with the same LENGTH_LONG default and the same
 * null result when there is no context.
 */
fun Fragment.showToast(text: String, duration: Int = Toast.LENGTH_LONG) =
    context?.showToast(text, duration)
