/*
 * Maps animation progress through evenly spaced sample values, interpolating linearly within a
 * segment and clamping input outside 0..1.
 */
package unnamed

import android.view.animation.Interpolator

abstract class PiecewiseInterpolator(private val values: FloatArray) : Interpolator {

    override fun getInterpolation(input: Float): Float =
        when {
            input <= 0f                -> 0f
            input >= 1f                -> 1f
            else                       -> {
                // With 5 values and input 0.6: position 2, segmentSize 0.25, result values[2] +
                // 0.4 × (values[3] − values[2]).
                val position = (input * values.lastIndex).toInt().coerceAtMost(values.size - 2)
                val segmentSize = 1f / values.lastIndex
                values[position] + (input - position * segmentSize) / segmentSize * (values[position + 1] - values[position])
            }
        }
}
