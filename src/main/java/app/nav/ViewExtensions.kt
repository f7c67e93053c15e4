/*
 * Small extensions that map a boolean onto View visibility, forward only the onTextChanged event
 * of an EditText to a lambda, and cap the EditText's input length.
 */
package app.nav

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

fun View.setVisibleOrGone(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

/**
 * The inverse of setVisibleOrGone: true collapses the view so it takes no layout space.
 */
fun View.setGone(value: Boolean) {
    visibility = if (value) View.GONE else View.VISIBLE
}

/**
 * Hides with INVISIBLE, so the view keeps its space in the layout.
 */
fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

fun View.setInvisible(value: Boolean) {
    visibility = if (value) View.INVISIBLE else View.VISIBLE
}

fun EditText.addOnTextChanged(onTextChanged: (CharSequence, Int, Int, Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged(s, start, before, count)
        }
    })
}

/**
 * Replaces every existing input filter with this single length filter.
 */
fun EditText.setMaxLength(length: Int) {
    filters = arrayOf(InputFilter.LengthFilter(length))
}
