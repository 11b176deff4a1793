/*
 * Extension functions that convert amounts between kotlin.time duration units through
 * java.util.concurrent.TimeUnit.
 */
package unnamed

import kotlin.time.DurationUnit as TimeUnitWrapper
import kotlin.time.toTimeUnit

fun Double.convertDouble(sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Double {
    val multiplier = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
    // Example: converting 1500.0 ms to seconds gives a multiplier of 0 because convert truncates,
    // so the value is divided by 1000 instead, giving 1.5.
    return if (multiplier > 0) this * multiplier else this / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
}

fun Long.convertDuration(sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Long {
    // Truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow.
    return targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())
}

fun Long.convertDurationAlt(sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Long {
    return targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())
}
