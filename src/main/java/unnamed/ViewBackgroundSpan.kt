/*
 * Draws a rounded background and border behind a span on one layout line. The rectangle spans from
 * the line's top to its bottom and across the span's horizontal bounds.
 */
package unnamed

import unnamed.Border as BorderParams
import unnamed.TextRangeBackground as BackgroundParams
import android.graphics.Canvas
import android.text.Layout
import android.view.View
import kotlin.math.max
import kotlin.math.min

internal class ViewBackgroundSpan(
    private val view: View,
    private val resolver: ExpressionResolver
) : BaseBackgroundSpan() {

    override fun drawBackground(
        canvas: Canvas,
        layout: Layout,
        line: Int,
        startOffset: Int,
        left: Int,
        right: Int,
        border: BorderParams?,
        background: BackgroundParams?
    ) {
        val top = getLineTop(layout, line)
        val bottom = getLineBottom(layout, line)
        // Left and right are ordered so the rectangle is never inverted, e.g. left 80 and right 20
        // draw from 20 to 80.
        val leftPos = min(left, right).toFloat()
        val rightPos = max(left, right).toFloat()
        // A new drawer is built on each call, using the view's display metrics and the expression
        // resolver.
        RoundedBorderDrawer(
            view.resources.displayMetrics, border, background, canvas, resolver
        ).draw(leftPos, top, rightPos, bottom)
    }
}
