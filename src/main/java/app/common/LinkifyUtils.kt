/*
 * Finds URLs in text and turns each match of a pattern into a clickable span that opens only if
 * the URL still fully matches that pattern. linkify sets the spans, installs a LinkMovementHandler
 * and, when given a listener, click handlers. Those click handlers read the linkClicked and
 * linkUrl state that the movement handler recorded on the last ACTION_UP, so they rely on the
 * touch being handled before the click fires. loadDrawable fetches the first URL found in a string
 * as a Drawable, lazily, inside a Maybe.
 */
package app.common

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import io.reactivex.Maybe
import java.io.InputStream
import java.net.URL
import java.util.regex.Pattern
import kotlin.jvm.JvmOverloads

/**
 * Creates web links in [TextView] text.
 */
object LinkifyUtils {

    /**
     * Group 1 wraps the whole URL, and linkify takes span bounds from group 1, so a custom pattern
     * passed to linkify needs at least one capturing group.
     */
    private val URL_PATTERN = Pattern.compile(
            "((https?|ftp)(:\\/\\/[-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+))"
    )

    /**
     * Returns every URL_PATTERN match in text order, or an empty list when there is none.
     */
    private fun extractUrls(text: String): ArrayList<String> {
        val urls = ArrayList<String>()
        val matcher = URL_PATTERN.matcher(text)
        while (matcher.find()) {
            var url = matcher.group()
            // sanitize
            if (url.startsWith("(") && url.endsWith(")")) {
                url = url.substring(1, url.length - 1)
            }
            urls.add(url)
        }
        return urls
    }

    /**
     * Linkifies [TextView]: highlights URLs and add onClick listeners to be launched with
     * a default application, stated on the device for a given URL type. This basic implementation
     * supports only web links by default.
     *
     * @param view TextView to linkify
     * @param listener Optional listener, to consume TextView clicks
     * @param patternStr Optional pattern to highlight and linkify TextView
     */
    @JvmOverloads fun linkify(
            view: TextView,
            listener: LinkListener?,
            patternStr: String? = null
    ) {
        // Empty text returns before the movement method and listeners are set.
        val message = view.text.toString()
        if (message.isEmpty()) {
            return
        }
        val spannable = SpannableString(message)
        val pattern: Pattern
        // A null or empty patternStr falls back to URL_PATTERN; any other string is compiled on
        // each call, and an invalid regex throws PatternSyntaxException.
        if (patternStr == null || patternStr.isEmpty()) {
            pattern = URL_PATTERN
        } else {
            pattern = Pattern.compile(patternStr)
        }
        val matcher = pattern.matcher(message)
        var matchStart: Int
        var matchEnd: Int
        while (matcher.find()) {
            // Only group 1 is spanned, so any part of a match outside that group stays plain text.
            matchStart = matcher.start(1)
            matchEnd = matcher.end(1)
            val url = matcher.group(1)

            // The span keeps the pattern so a tap can check the whole URL against it again before
            // opening it.
            val clickable = SensibleUrlSpan(url, pattern)
            spannable.setSpan(
                    clickable,
                    matchStart,
                    matchEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The SPANNABLE buffer type lets the movement method read the spans back from the view's
        // text.
        view.setText(

                spannable, TextView.BufferType.SPANNABLE)
        // A new handler is made on each call, and the click listener below reads this handler's
        // state.
        val linkMovementHandler = LinkMovementHandler()
        view.movementMethod = linkMovementHandler
        if (listener != null) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // linkClicked is true only when the last ACTION_UP landed on a span whose URL
                    // matched and was opened.
                    if (linkMovementHandler.linkClicked) {
                        listener.onLinkClicked(linkMovementHandler.linkUrl)
                    } else {
                        listener.onTextClicked()
                    }
                }
            })
            // Every long press, on a link or elsewhere, goes to onLinkLongPressed and is consumed.
            view.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    listener.onLinkLongPressed()
                    return true
                }
            })
        }
    }

    /**
     * Only the first URL is used; with none, the Maybe completes empty. The download starts on
     * subscription, on the subscriber's thread. Content that is not an InputStream ends in a
     * ClassCastException error, and a null Drawable makes the Maybe complete empty.
     */
    fun loadDrawable(text: String): Maybe<Drawable> {
        val urls = extractUrls(text)
        return if (!urls.isEmpty()) {
            Maybe.fromCallable {
                val content = URL(urls[0]).getContent()
                (content as InputStream).use { Drawable.createFromStream(it, "name") }
            }
        } else {
            Maybe.empty()
        }
    }

    /**
     * Opens the URL only if it matches the pattern.
     */
    internal class SensibleUrlSpan(url: String, private val mPattern: Pattern) : URLSpan(url) {
        /**
         * matches() needs the whole URL to fit the pattern; only then does super.onClick launch
         * the URL. Returns whether it did.
         */
        fun handleClick(widget: View): Boolean {
            val matched = mPattern.matcher(getURL()).matches()
            if (matched) {
                super.onClick(widget)
            }
            return matched
        }
    }

    /**
     * LinkMovementHandler handles TextView clicks.
     */
    class LinkMovementHandler : LinkMovementMethod() {
        /**
         * Both fields are written only in onTouchEvent and hold the result of the most recent
         * ACTION_UP.
         */
        var linkClicked: Boolean = false
            private set
        var linkUrl: String? = null
            private set

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_UP) {

                // Reset before hit-testing, so a tap off any link clears the earlier result.
                linkClicked = false
                linkUrl = null

                val x = event.x.toInt()
                val y = event.y.toInt()

                // Moves the touch point into layout coordinates by removing padding and adding
                // scroll.
                var x2 = x
                x2 -= widget.totalPaddingLeft
                var y2 = y - widget.totalPaddingTop

                x2 += widget.scrollX
                y2 += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y2)
                val off = layout.getOffsetForHorizontal(line, x2.toFloat())

                val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link.size != 0) {
                    // Expects every ClickableSpan in the buffer to be a SensibleUrlSpan, as
                    // linkify sets it; the first span at the offset wins.
                    val sensibleSpan = link[0] as SensibleUrlSpan
                    linkClicked = sensibleSpan.handleClick(widget)
                    linkUrl = sensibleSpan.getURL()
                    // On a link hit, super is skipped; the event is consumed only if the URL
                    // opened.
                    return linkClicked
                }
            }
            // Other actions and taps off links go to LinkMovementMethod, yet false is returned so
            // the TextView still runs its own handling, including onClick.
            super.onTouchEvent(widget, buffer, event)
            return false
        }
    }

    /**
     * Callbacks from linkify: a tap on a link with its URL, any long press, and a tap elsewhere in
     * the text.
     */
    interface LinkListener {
        fun onLinkClicked(link: String?)
        fun onLinkLongPressed()
        fun onTextClicked()
    }
}
