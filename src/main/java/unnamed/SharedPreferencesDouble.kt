/*
 * Stores doubles in SharedPreferences as longs holding their raw IEEE-754 bits, so values
 * round-trip exactly.
 */
package unnamed

import android.content.SharedPreferences

/**
 * SharedPreferences keep no doubles: they are stored as the raw bits of the value in a long.
 */
fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double =
    if (contains(key)) java.lang.Double.longBitsToDouble(getLong(key, 0L)) else defaultValue

/**
 * Raw bits keep NaN payloads as well. The contains check in getDouble is what tells a missing key
 * apart from a stored 0.0, whose bits are 0L.
 */
fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
    putLong(key, java.lang.Double.doubleToRawLongBits(value))
