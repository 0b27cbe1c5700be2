/*
 * Formats epoch-millisecond timestamps as English date strings and turns elapsed time into "h:mm"
 * or "hh:mm" text. Date formatting goes through toCalendar in the default time zone, and the
 * elapsed-time helpers measure against the current clock.
 */
package com.pridero.android.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTimeUtils {
    private const val SECOND_IN_MILLIS: Long = 1000     // secs
    private const val MINUTE_IN_MILLIS = 60 * SECOND_IN_MILLIS  // mins
    private const val HOUR_IN_MILLIS = 60 * MINUTE_IN_MILLIS    // hrs
    private const val DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS   // days
    private val shortDateFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
    private val dateTimeFormat = SimpleDateFormat("MMM dd, yyyy '\u2219' HH:mm", Locale.ENGLISH)

    fun getCurrentTimeInMillis(): Long {
        return Calendar.getInstance().timeInMillis
    }

    /**
     * With a null argument the calendar keeps the current time; otherwise it is set to the given
     * instant.
     */
    private fun toCalendar(timeInMillis: Long? = null): Calendar {
        return Calendar.getInstance().apply {
            timeInMillis?.let {
                this.timeInMillis = timeInMillis
            }
        }
    }

    fun toShortDate(timeInMillis: Long): String {
        return shortDateFormat.format(toCalendar(timeInMillis).time)
    }

    fun toDate(timeInMillis: Long): String {
        return dateFormat.format(toCalendar(timeInMillis).time)
    }

    fun toDateTime(timeInMillis: Long): String {
        return dateTimeFormat.format(toCalendar(timeInMillis).time)
    }

    fun timeIntervalSince(startTimeInMillis: Long): Long {
        return getCurrentTimeInMillis() - startTimeInMillis
    }

    /**
     * Long division truncates, so 119999 ms elapsed gives 1 minute; a start time in the future
     * gives zero or a negative count.
     */
    fun minutesSince(startTimeInMillis: Long): Long {
        return timeIntervalSince(startTimeInMillis).div(MINUTE_IN_MILLIS)
    }

    /**
     * Hours are not capped at 24: 1505 minutes gives "25:05", and 65 minutes gives "1:05" with the
     * default pad length or "01:05" with a pad length of 2.
     */
    fun toReadableTimePassed(durationInMinutes: Long, hourPadStartLength: Int = 1): String {
        return Pair(durationInMinutes / 60L, durationInMinutes % 60L).let {
            "${it.first.toString().padStart(hourPadStartLength, '0')}:${
                it.second.toString().padStart(2, '0')
            }"
        }
    }

    fun toReadableTimeElapsed(startTimeInMillis: Long): String {
        // The modulo drops whole days and the minutes are truncated, so 26 h 5 min 40 s elapsed
        // shows "02:05".
        val difference = (Calendar.getInstance().timeInMillis - startTimeInMillis) % DAY_IN_MILLIS
        return Triple(
            difference / HOUR_IN_MILLIS,
            (difference % HOUR_IN_MILLIS) / MINUTE_IN_MILLIS,
            (difference % HOUR_IN_MILLIS) % MINUTE_IN_MILLIS
        ).let {
            "${it.first.toString().padStart(2, '0')}:${it.second.toString().padStart(2, '0')}"
        }
    }
}
