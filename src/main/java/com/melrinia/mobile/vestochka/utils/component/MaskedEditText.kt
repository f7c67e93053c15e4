/*
 * Phone-number field that reformats its text into a template after every edit. An internal watcher
 * deletes the template characters it inserted earlier, leaving the raw input. It then picks a
 * template based on that input and rebuilds the text, tagging inserted literals and placeholders
 * with private span types. getValue(true) uses the same spans to recover the raw input. Outside
 * watchers get only the callbacks this watcher forwards.
 */
package com.melrinia.mobile.vestochka.utils.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.melrinia.mobile.vestochka.R

class MaskedEditText(
    context: Context,
    attr: AttributeSet?,
    mask: String?,
    placeholder: Char
) : EditText(context, attr) {

    /**
     * An empty mask and '_' as the placeholder let the mask and placeholder XML attributes take
     * effect.
     */
    constructor(context: Context, attr: AttributeSet) : this(context, attr, "")

    constructor(context: Context, attr: AttributeSet, mask: String) : this(context, attr, mask, '_')

    private var mask: String? = null
    private var placeholderChar: String = ""
    private var placeholderText: String = ""
    /**
     * Outside listeners kept apart from the view's own list. The view calls only the internal mask
     * watcher, which forwards callbacks to these in registration order.
     */
    private val watchers = mutableListOf<TextWatcher>()

    init {
        initFromAttributes(attr, mask, placeholder)
    }

    override fun addTextChangedListener(watcher: TextWatcher) {
        watchers.add(watcher)
    }

    /**
     * The copy keeps the spans, so deleting the tagged runs leaves only the typed characters. For
     * example, "+7 (912) ___-__-__" gives "7912".
     */
    fun getValue(withoutMask: Boolean): String {
        return when (withoutMask) {
            true -> {
                val txt = SpannableStringBuilder(text)
                removeMaskSpans(txt)
                txt.toString()
            }
            false -> text.toString()
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return super.onCreateInputConnection(outAttrs).also {
            // Adds the number class so the keyboard opens in numeric mode, even though inputType
            // holds text flags.
            outAttrs.inputType = outAttrs.inputType or InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        watchers.remove(watcher)
    }

    private fun applyMask(editable: Editable) {
        // Disable filter when masking
        val filters = editable.filters
        // Filters such as a length limit could reject the inserted literals and placeholders, so
        // they are cleared here and restored at the end.
        editable.filters = arrayOf<InputFilter>()

        // The template is chosen from the raw input. Twelve characters not starting with 3 give
        // the plain 12-digit template. Otherwise, a leading 7 gives the 11-slot template, a
        // leading 3 gives the 12-slot template with a 3-digit prefix, and anything else gives the
        // plain one. The plain template pads with spaces.
        mask = if (editable.length == 12 && !editable.startsWith("3")) {
            TEMPLATE_DEFAULT
        } else {
            if (editable.startsWith("7")) {
                TEMPLATE_RUS
            } else if (editable.startsWith("3")) {
                TEMPLATE_RB
            } else {
                TEMPLATE_DEFAULT
            }
        }

        placeholderText = if (mask == TEMPLATE_DEFAULT) {
            PLACEHOLDER_EMPTY
        } else {
            placeholderChar
        }

        // A mark span over the selection moves with the edits below, so the cursor can be put back
        // afterwards. Text inserted exactly at its position lands after it.
        val inputSpan = Any()
        editable.setSpan(
            inputSpan,
            Selection.getSelectionStart(editable),
            Selection.getSelectionEnd(editable),
            Spanned.SPAN_MARK_MARK
        )
        var maskIndex = 0
        var valIndex = 0
        var skipMaskChar = false

        // Walks the template once, building the text in place. Example with raw "7912" and the
        // 11-slot template: "+" is inserted, 7 is kept, " (" is inserted, then 912 is kept and ")
        // " inserted. The remaining slots become placeholders, giving "+7 (912) ___-__-__".
        while (maskIndex < mask!!.length) {

            if (isMaskSlot(skipMaskChar, mask!![maskIndex])) {
                // MaskIndex points to a mask character

                if (valIndex >= editable.length) {
                    // Idx is at the end of the actual input
                    // Place a placeholder char and bookmark it with a UserInputSpan
                    editable.insert(valIndex, placeholderText)

                    editable.setSpan(
                        UserInputSpan(), valIndex,
                        valIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    valIndex += 1

                } else if (matchesMaskChar(
                        mask!![maskIndex], editable[valIndex])) {
                    valIndex += 1

                } else {
                    // A character that does not fit the slot is deleted. maskIndex is decremented
                    // here and then incremented below, so it stays on the same slot and the next
                    // input character is tried there. For "7a9", the a is dropped and 9 takes the
                    // slot.
                    editable.delete(valIndex, valIndex + 1)
                    maskIndex -= 1
                }
                maskIndex += 1

            } else if (!skipMaskChar && mask!![maskIndex] == '\\') {
                // The backslash itself is not copied. The flag makes the next template character a
                // literal, even if it is 9, A, * or ?.
                skipMaskChar = true
                maskIndex += 1

            } else {
                editable.insert(valIndex, mask!![maskIndex].toString())
                editable.setSpan(
                    MaskedLiteralSpan(), valIndex,
                    valIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                maskIndex += 1
                valIndex += 1
                skipMaskChar = false
            }
        }
        // Truncate any leftovers
        while (editable.length > valIndex) {
            // Input longer than the template, such as a 12th digit under the 11-slot template, is
            // cut off.
            editable.delete(editable.length - 1, editable.length)
        }
        Selection.setSelection(
            editable, editable.getSpanStart(inputSpan),
            editable.getSpanEnd(inputSpan)
        )
        editable.removeSpan(inputSpan)

        // Restore filter when returning
        editable.filters = filters

        // When the text equals the template string resource or is only "+", the cursor moves to
        // just after the plus sign.
        if (resources.getString(R.string.custom_phone_template) == editable.toString() ||
                editable.trim().toString() == "+") {
            setSelection(1)
        }
    }

    private fun dispatchAfterTextChanged(editable: Editable) {
        watchers.forEach {
            it.afterTextChanged(editable)
        }
    }

    private fun dispatchBeforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        watchers.forEach {
            it.beforeTextChanged(s, start, count, after)
        }
    }

    private fun dispatchOnTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        watchers.forEach {
            it.onTextChanged(s, start, before, count)
        }
    }

    private fun hasHint(): Boolean {
        return hint != null && hint.isNotEmpty()
    }

    /**
     * The mask argument must not be null, because it is read with !!. A non-empty mask argument
     * takes precedence over the mask attribute. A placeholder attribute is used only when the
     * argument was "_", and only its first character counts.
     */
    private fun initFromAttributes(attr: AttributeSet?, mask: String?, placeholder: Char) {
        placeholderChar = "$placeholder"
        var initialMask = mask

        val array = context.obtainStyledAttributes(attr, R.styleable.MaskedEditText)
        val indexes = (0 until array.indexCount).asSequence().map(TypedArrayIndexMapper(array))

        indexes.forEach {
            when (it) {
                R.styleable.MaskedEditText_mask -> {
                    if (initialMask!!.isEmpty()) {
                        initialMask = array.getString(it)
                    }
                }
                R.styleable.MaskedEditText_placeholder -> {
                    placeholderChar = array.getString(it)!!.let { placeholder ->
                        when {
                            placeholder.isNotEmpty() && placeholderChar == PLACEHOLDER_DEFAULT ->
                                placeholder.first().toString()
                            else -> placeholderChar
                        }
                    }
                }
            }
        }
        array.recycle()

        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        this.mask = initialMask
        placeholderText = placeholderChar

        super.addTextChangedListener(MaskTextWatcher())

        // If some initial mask given try set up it
        if (initialMask!!.isNotEmpty()) {
            // setText runs the watcher once. Appending 7 then selects the 11-slot template, giving
            // "+7 (___) ___-__-__". The cursor goes to index 4, the first empty slot.
            setText(text)
            append("7")
            setSelection(4)
        }
    }

    private fun isMaskSlot(skipMaskChar: Boolean, mask: Char): Boolean {
        return (!skipMaskChar) &&
                (mask == '9' || mask == 'A' || mask == '*' || mask == '?')
    }

    /**
     * 9 accepts a digit, A a letter, * a digit or a letter, and ? any character.
     */
    private fun matchesMaskChar(maskChar: Char, testChar: Char): Boolean {
        if ((maskChar == '9' && testChar.isDigit()
                    || maskChar == 'A' && testChar.isLetter()).not() &&
            (maskChar != '*' || testChar.isDigit().not() && testChar.isLetter().not())) {
            return maskChar == '?'
        }
        return true
    }

    private fun removeMaskSpans(editable: Editable) {
        val maskInputSpans = editable.getSpans(0, editable.length,
            UserInputSpan::class.java)
        val maskedLiteralSpans = editable.getSpans(0, editable.length,
            MaskedLiteralSpan::class.java)

        // Span positions are read at each deletion, because earlier deletions shift the spans that
        // remain.
        maskInputSpans.forEach {
            editable.delete(editable.getSpanStart(it), editable.getSpanEnd(it))
        }

        maskedLiteralSpans.forEach {
            editable.delete(editable.getSpanStart(it), editable.getSpanEnd(it))
        }
    }

    private inner class MaskTextWatcher : TextWatcher {

        /**
         * Set while masking edits the text, so the callbacks those edits trigger are ignored
         * instead of recursing.
         */
        private var isUpdating = false
        private var oldValue: String? = null

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (isUpdating) return

            oldValue = getValue(true)

            dispatchBeforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (isUpdating) return

            dispatchOnTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            if (isUpdating) return
            if (mask!!.isEmpty()) return

            if (isUpdating) return

            isUpdating = true

            removeMaskSpans(s)

            when {
                // An empty field that has a hint stays empty, so the hint shows instead of a row
                // of placeholders.
                s.isEmpty() && hasHint() -> setText("")
                else -> applyMask(s)
            }

            isUpdating = false

            // An edit that changes only template characters does not reach outside watchers. For
            // example, deleting a literal that masking puts back leaves the raw value unchanged.
            if (oldValue != getValue(true)) {
                dispatchAfterTextChanged(s)
            }
        }
    }

    /**
     * Marker types whose spans let removeMaskSpans find the inserted literals and placeholders.
     */
    private inner class MaskedLiteralSpan
    private inner class UserInputSpan

    companion object {
        const val PLACEHOLDER_EMPTY = " "
        const val PLACEHOLDER_DEFAULT = "_"
        const val TEMPLATE_RUS = "+9 (999) 999-99-99"
        const val TEMPLATE_RB = "+999 (99) 999-99-99"
        const val TEMPLATE_DEFAULT = "+999999999999"
    }
}
