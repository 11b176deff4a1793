/*
 * Span that sets the paint to its own text size and, when measuring, squeezes or stretches glyph
 * width relative to a target size.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ParagraphStyle

class TextSizeSpan(
    private val textSize: Int,
    private val targetSize: Int
) : MetricAffectingSpan(), ParagraphStyle {

    override fun updateDrawState(paint: TextPaint) {
        paint.textSize = textSize.toFloat()
    }

    override fun updateMeasureState(paint: TextPaint) {
        when {
            targetSize == 0 -> {
                paint.textSize = textSize.toFloat()
            }
            // Example: textSize 40, targetSize 20, paint 30 gives textScaleX 2 and size 20. The
            // zero check above prevents dividing by targetSize 0.
            targetSize < paint.textSize -> {
                paint.textScaleX = textSize.toFloat() / targetSize
                paint.textSize = targetSize.toFloat()
            }
            else -> {
                paint.textScaleX = textSize / paint.textSize
            }
        }
    }
}
