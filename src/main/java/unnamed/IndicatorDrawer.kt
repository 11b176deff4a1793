/*
 * Contract for painting an indicator's background inside a rectangle and each item centred at (cx,
 * cy), with a given shape, fill colour and stroke.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RectF

internal interface IndicatorDrawer {

    fun drawBackground(canvas: Canvas, rect: RectF)

    fun drawItem(
        canvas: Canvas,
        cx: Float,
        cy: Float,
        itemStyle: com.yandex.div.internal.widget.indicator.IndicatorParams.Shape,
        color: Int,
        strokeWidth: Float,
        strokeColor: Int
    )
}
