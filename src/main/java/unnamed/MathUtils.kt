/*
 * Float rounding and integer capping helpers.
 */
package unnamed

import kotlin.math.roundToInt

/** Number helpers of the screens: text sizes scaled and rounded, counters capped. */
object MathUtils {

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Float): Float = value.roundToInt().toFloat()

    /** [value] capped at [max] (a badge shows at most 99). */
    @JvmStatic
    fun clamp(value: Int, max: Int): Int = if (value > max) max else value
}
