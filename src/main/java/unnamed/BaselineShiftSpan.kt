/*
 * Moves text up by shiftAmount pixels (for a positive amount) when it is drawn, and applies the
 * same shift during measurement only when measureMode is 0.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ParagraphStyle

class BaselineShiftSpan(
    private val shiftAmount: Int,
    private val measureMode: Int
) :
    MetricAffectingSpan(),
    ParagraphStyle {

    override fun updateDrawState(paint: TextPaint) {
        paint.baselineShift = paint.baselineShift - shiftAmount
    }

    override fun updateMeasureState(paint: TextPaint) {
        // With any other mode, measurement ignores the shift, so line metrics are computed as if
        // the text were unshifted.
        if (measureMode == 0) {
            paint.baselineShift = paint.baselineShift - shiftAmount
        }
    }
}
