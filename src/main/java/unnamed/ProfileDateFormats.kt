/*
 * Date helpers for the profile screens. The two format properties build a new SimpleDateFormat on
 * every read, so no formatter instance is shared between callers. The functions convert or parse
 * date strings and turn unparsable input into "" or null instead of an exception.
 */
package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates as the server writes them (a birthday: "1990-05-17"). */
val isoDateFormat: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale("ru"))

/** Dates as the profile shows them ("17 мая 1990"). */
val dateLongFormat: SimpleDateFormat get() = DateUtils.getDateLongFormat()

/** [source] read with [from] and written with [to]; "" when it cannot be read. */
fun reformatDate(source: String, to: SimpleDateFormat, checkToday: Boolean, from: SimpleDateFormat): String =
    try {
        from.parse(source)?.let { to.format(it) }.orEmpty()
    } catch (e: ParseException) {
        ""
    }

/** The day [date] (read with [format]) as a calendar, or null when it cannot be read. */
fun parseCalendar(date: String, format: SimpleDateFormat): Calendar? =
    try {
        // The calendar starts from the current time in the default zone, then takes the parsed
        // instant.
        format.parse(date)?.let { day -> Calendar.getInstance().apply { time = day } }
    } catch (e: ParseException) {
        null
    }

/** The placeholder avatar for a user of [gender]. */
fun ResourceUtils.getDefaultAvatar(gender: Gender): Int = getDefaultAvatar(gender.toString())
