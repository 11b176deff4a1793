@file:JvmName("DateTimeFieldsKt")
package unnamed

import java.util.Calendar

/** The calendar fields of a DivKit datetime in its own time zone (DivKit: DateTime.toCalendar). */
fun DateTimeValue.toFields(): Calendar = Calendar.getInstance(timezone).apply { timeInMillis = millis }
