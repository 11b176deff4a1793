/*
 * Computes how far to shrink or scale an image against a bound for Coil's FIT and FILL modes. FIT
 * takes the factor set by the tighter dimension, so the whole image fits. FILL takes the other
 * factor, so the bound is covered. The three scale methods repeat the same ratio math for Double,
 * Int and Float.
 */
package unnamed

import coil.size.Scale as ScaleType

import kotlin.math.max
import kotlin.math.min

object ImageSizeCalculator {
    @JvmStatic
    fun calculateSampleSizeFill(measuredWidth: Int, measuredHeight: Int, maxWidth: Int, maxHeight: Int, type: ScaleType): Int {
        // Integer division and then highestOneBit round down to a power of two, so 1000/300=3
        // gives 2. A source smaller than the bound gives 0, which coerceAtLeast lifts to 1.
        val widthRatio = Integer.highestOneBit(measuredWidth / maxWidth)
        val heightRatio = Integer.highestOneBit(measuredHeight / maxHeight)
        val ratio = when (type) {
            ScaleType.FIT -> max(widthRatio, heightRatio)
            ScaleType.FILL -> min(widthRatio, heightRatio)
        }

        return ratio.coerceAtLeast(1)
    }

    @JvmStatic
    fun calculateScaleDouble(measuredWidth: Double, measuredHeight: Double, maxWidth: Double, maxHeight: Double, type: ScaleType): Double {
        val widthRatio = maxWidth / measuredWidth
        val heightRatio = maxHeight / measuredHeight
        return when (type) {
            ScaleType.FIT -> min(widthRatio, heightRatio)
            ScaleType.FILL -> max(widthRatio, heightRatio)
        }
    }

    @JvmStatic
    fun calculateScaleInt(measuredWidth: Int, measuredHeight: Int, maxWidth: Int, maxHeight: Int, type: ScaleType): Double {
        // For example, a 400x200 image into 100x100 gives ratios 0.25 and 0.5, so FIT returns 0.25
        // and FILL returns 0.5.
        val widthRatio = maxWidth.toDouble() / measuredWidth
        val heightRatio = maxHeight.toDouble() / measuredHeight
        return when (type) {
            ScaleType.FIT -> min(widthRatio, heightRatio)
            ScaleType.FILL -> max(widthRatio, heightRatio)
        }
    }

    @JvmStatic
    fun calculateScaleFloat(measuredWidth: Float, measuredHeight: Float, maxWidth: Float, maxHeight: Float, type: ScaleType): Float {
        val widthRatio = maxWidth / measuredWidth
        val heightRatio = maxHeight / measuredHeight
        return when (type) {
            ScaleType.FIT -> min(widthRatio, heightRatio)
            ScaleType.FILL -> max(widthRatio, heightRatio)
        }
    }
}
