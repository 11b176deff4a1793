/*
 * Draws one string centred on a point, using a Paint set up once from the text style. setText
 * stores half the measured width and half the bounds height, and draw then uses them to place the
 * baseline.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

class TextRenderer(private val textStyle: TextStyle) {

    private val textBounds = Rect()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = textStyle.textSize()
        color = textStyle.color()
        typeface = textStyle.typeface()
        style = Paint.Style.FILL
    }

    private var text: String? = null
    private var textHalfWidth = 0f
    private var textHalfHeight = 0f

    fun draw(canvas: Canvas, x: Float, y: Float) {
        text?.let {
            canvas.drawText(
                    it,
                    x - textHalfWidth + textStyle.offsetX(),
                    y + textHalfHeight + textStyle.offsetY(),
                    paint)
        }
    }

    fun setText(text: String?) {
        this.text = text
        // A null text skips measuring and keeps the old half sizes; draw then paints nothing.
        if (text == null) return
        paint.getTextBounds(this.text, 0, text?.length ?: 0, textBounds)
        textHalfWidth = paint.measureText(this.text) / 2
        textHalfHeight = textBounds.height() / 2f
    }
}
