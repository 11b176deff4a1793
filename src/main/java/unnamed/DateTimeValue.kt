/*
 * Holds an instant in milliseconds together with a time zone. Ordering, equality and hashing all
 * use the instant shifted back by the zone's raw offset. toString prints the unshifted instant as
 * UTC wall-clock fields.
 */
package unnamed

import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

class DateTimeValue(
    val millis: Long,
    val timezone: TimeZone,
) : Comparable<DateTimeValue> {

    /**
     * Created on the first toString call, without synchronization, as a UTC calendar set to
     * millis; the timezone plays no part in the printed text.
     */
    private val calendar: Calendar by lazy(LazyThreadSafetyMode.NONE) {
        Calendar.getInstance(utcZone).apply {
            timeInMillis = millis
        }
    }
    private val offsetMinutes: Int
    private val adjustedMillis: Long

    override fun compareTo(other: DateTimeValue): Int {
        return adjustedMillis.compareTo(other.adjustedMillis)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateTimeValue) return false

        return adjustedMillis == other.adjustedMillis
    }

    override fun hashCode(): Int {
        return adjustedMillis.hashCode()
    }

    override fun toString(): String {
        return format(calendar)
    }

    init {
        // Only the raw offset is used, so daylight saving is ignored. For example, a raw offset of
        // +3h gives offsetMinutes 180, and millis 0 then gives adjustedMillis -10,800,000.
        offsetMinutes = timezone.rawOffset / 60000
        adjustedMillis = millis - offsetMinutes * 60000
    }

    companion object {

        private val utcZone = SimpleTimeZone(0, "UTC")

        /**
         * Produces "yyyy-MM-dd HH:mm:ss" with every field after the year zero-padded to two
         * digits; Calendar months start at 0, hence the +1.
         */
        fun format(c: Calendar): String {
            return "${c[Calendar.YEAR]}" +
                "-${(c[Calendar.MONTH] + 1).toString().padStart(2, '0')}" +
                "-${c[Calendar.DAY_OF_MONTH].toString().padStart(2, '0')}" +
                " ${c[Calendar.HOUR_OF_DAY].toString().padStart(2, '0')}" +
                ":${c[Calendar.MINUTE].toString().padStart(2, '0')}" +
                ":${c[Calendar.SECOND].toString().padStart(2, '0')}"
        }
    }
}
