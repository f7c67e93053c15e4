/*
 * Calendar helpers in the device's default time zone: the day of the year for a date, and the
 * epoch millis of today's local midnight.
 */
package app.common

import java.util.Calendar
import java.util.Date

object DateUtils {

    /**
     * Null gives 0, which no real date can give, because days of the year start at 1.
     */
    fun getDayOfYear(date: Date?) =
        date
            ?.let { Calendar.getInstance().apply { time = it }[Calendar.DAY_OF_YEAR] }
            ?: 0

    fun getTodayStartMillis() =
        Calendar
            .getInstance()
            .apply {
                this[Calendar.MILLISECOND] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MINUTE] = 0
                this[Calendar.HOUR_OF_DAY] = 0
            }
            .timeInMillis
}
