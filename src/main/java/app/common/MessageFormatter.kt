/*
 * Formats dates and message bodies for display. Bodies arrive Base64-encoded and are decoded into
 * Spanned text by MIME type: HTML is parsed into styled text, JSON can be expanded into a header
 * and body through FeedbackParser, and every other type is shown as decoded plain text. Relative
 * dates label timestamps from today and from the day before with string resources.
 */
package app.common

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.format.DateFormat
import app.crypto.Base64Decoder
import app.nav.toStringWithoutSpecialSymbols
import com.melrinia.mobile.vestochka.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

object MessageFormatter {

    fun formatMediumDate(context: Context, dateTime: Date): String = DateFormat
        .getMediumDateFormat(context)
        .format(dateTime)

    fun formatTime(context: Context, dateTime: Date): String = DateFormat
        .getTimeFormat(context)
        .format(dateTime)

    /**
     * Compares against three midnights. At or after tomorrow's midnight gives the full date, at or
     * after today's gives "today", at or after the previous day's gives "yesterday", and anything
     * older gives the full date. Example: at 15:00, a message from 23:00 the night before falls
     * below today's midnight but not the previous one, so it shows "yesterday".
     */
    fun formatRelativeDate(context: Context, dateTime: Long): String {
        val date = Date(dateTime)
        val messageTS = Calendar.getInstance()
        messageTS.setTime(date)

        val todayWithoutTime = Calendar.getInstance()
        todayWithoutTime.set(Calendar.MILLISECOND, 0)
        todayWithoutTime.set(Calendar.SECOND, 0)
        todayWithoutTime.set(Calendar.MINUTE, 0)
        todayWithoutTime.set(Calendar.HOUR_OF_DAY, 0)

        val tomorrowWithoutTime = todayWithoutTime.clone() as Calendar
        tomorrowWithoutTime.add(Calendar.DATE, 1)

        // One day back from tomorrow, so this holds today's midnight.
        val yesterdayWithoutTime = tomorrowWithoutTime.clone() as Calendar
        yesterdayWithoutTime.add(Calendar.DATE, -1)

        return if (messageTS.compareTo(tomorrowWithoutTime) >= 0) {
            DateFormat.getDateFormat(context).format(date)
        } else if (messageTS.compareTo(yesterdayWithoutTime) >= 0) {
            context.getString(R.string.today)
        } else {
            val beforeYesterdayWithoutTime = yesterdayWithoutTime.clone() as Calendar
            beforeYesterdayWithoutTime.add(Calendar.DATE, -1)
            if (messageTS.compareTo(beforeYesterdayWithoutTime) >= 0) {
                context.getString(R.string.yesterday)
            } else DateFormat.getDateFormat(context).format(date)
        }
    }

    /**
     * message is Base64 in every branch. FROM_HTML_MODE_LEGACY is used from API 24, and the
     * one-argument fromHtml is used below that.
     */
    fun toSpanned(message: String, mimeType: String, isNeedToAdditionalFormat : Boolean = false): Spanned {

        return when (mimeType) {
            "text/plain" -> SpannedString(Base64Decoder.decodeToString(message))
            "text/html" ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(Base64Decoder.decodeToString(message), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(Base64Decoder.decodeToString(message))
                }
            "application/json" ->
                // Parse if needs only
                if(isNeedToAdditionalFormat) {
                    // FeedbackParser calls toSpanned again with the flag false, so the second call
                    // only decodes.
                    val feedback = FeedbackParser.parseFeedback(message, mimeType)
                    // Produces the header, a blank line, then the body passed through
                    // toStringWithoutSpecialSymbols.
                    val result = TextUtils.concat(feedback.content.header, "\n", "\n", feedback.content.body.toStringWithoutSpecialSymbols())
                    SpannedString(result)
                } else {
                    SpannedString(Base64Decoder.decodeToString(message))
                }
            "image/png" -> SpannedString(Base64Decoder.decodeToString(message))
            else -> SpannedString(Base64Decoder.decodeToString(message))
        }
    }

    /**
     * Keeps only the digits 0-9, e.g. "+1 (23) 4-5" becomes "12345"; input with no digits gives
     * "".
     */
    fun normalizePhone(phone: String): String = phone.replace("[^0-9]".toRegex(), "")

    /**
     * Drops image/png entries and renders the rest, in order, with JSON expansion on.
     */
    fun buildSpannedList(messages: Collection<Pair<String,String>>): ArrayList<Spanned>{
        return messages
                // Pair.second is a MIME-type
                .filter { it.second != "image/png" }
                // Pair.first is a message's body
                .map { toSpanned(it.first, it.second, true)}.toCollection(arrayListOf())
    }

}
