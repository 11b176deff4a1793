/*
 * Converts a DivKit stroke's width into pixels according to its unit.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue

/** DivKit's stroke-width helper (BaseDivViewExtensions): a stroke's width in pixels, in its unit; no stroke is 0. */
object DimensionUtils {
    @JvmStatic
    fun getStrokeWidth(stroke: Stroke?, resolver: Resolver, metrics: DisplayMetrics): Float {
        // No stroke means width 0.
        stroke ?: return 0f
        // The exhaustive when over the units means a new DensityUnit must be added here to
        // compile.
        val unit = when (stroke.unit.evaluate(resolver)) {
            DensityUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
            DensityUnit.SP -> TypedValue.COMPLEX_UNIT_SP
            DensityUnit.PX -> TypedValue.COMPLEX_UNIT_PX
        }
        // applyDimension scales by metrics: 2 dp at density 3 gives 6 px, sp also follows the font
        // scale, and px is unchanged.
        return TypedValue.applyDimension(unit, stroke.width.evaluate(resolver).toFloat(), metrics)
    }
}
