package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The day format the rates API takes in its date parameters, e.g. 2024-03-01.
 */
const val ISO_DATE_FORMAT = "yyyy-MM-dd"

/**
 * Formats this time in milliseconds with the given pattern in the device's time zone.
 */
fun Long.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date(this))
