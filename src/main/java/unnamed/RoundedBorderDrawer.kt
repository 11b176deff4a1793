/*
 * Draws a rectangle on the given canvas with an optional solid fill and an optional stroked
 * border. Corner radii come from the border. The public methods differ only in which corners keep
 * them: all corners, only the left pair, only the right pair, or none. Each call fills the
 * background first and then strokes the border over it, using the paint configured once in init.
 */
package unnamed

import unnamed.TextRangeBackground as Background
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import kotlin.math.max

internal class RoundedBorderDrawer(private val metrics: DisplayMetrics,
                                   private val border: Border?,
                                   private val background: Background?,
                                   private val canvas: Canvas, private val resolver: Resolver) {

    /**
     * Eight floats in Path.addRoundRect order, an x and a y radius per corner, starting top-left
     * and going clockwise. The array is null when there is no border, and then draw falls back to
     * a plain rectangle.
     */
    private val cornerRadii: FloatArray? = if (border != null) getCornerRadii(border, metrics, resolver) else null
    /**
     * Stroke paint for the border. It is configured once in init and reused by every drawBorder
     * call, while the fill builds its own paint.
     */
    private val paint = Paint()

    init {
        if (border != null) {
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeWidth = DimensionUtils.getStrokeWidth(border.stroke, resolver, metrics)
            border.stroke?.color?.let {
                paint.color = it.evaluate(resolver)
            }
        }
    }

    fun draw(left: Float, top: Float, right: Float, bottom: Float) {
        drawBackgroundAndBorder(cornerRadii, left, top, right, bottom)
    }

    fun drawRoundedLeft(left: Float, top: Float, right: Float, bottom: Float) {
        // The array starts as all zeros and copies only indices 0-1 (top-left) and 6-7
        // (bottom-left), so the right corners stay square. Without cornerRadii all four corners
        // stay square.
        val radii = FloatArray(8).apply {
            cornerRadii?.also {
                this[0] = it[0]
                this[1] = it[1]
                this[6] = it[6]
                this[7] = it[7]
            }
        }
        drawBackgroundAndBorder(radii, left, top, right, bottom)
    }

    fun drawRoundedRight(left: Float, top: Float, right: Float, bottom: Float) {
        // Keeps indices 2-5, the top-right and bottom-right radii, and leaves both left corners at
        // zero.
        val radii = FloatArray(8).apply {
            cornerRadii?.also {
                this[2] = it[2]
                this[3] = it[3]
                this[4] = it[4]
                this[5] = it[5]
            }
        }
        drawBackgroundAndBorder(radii, left, top, right, bottom)
    }

    fun drawRectangle(left: Float, top: Float, right: Float, bottom: Float) {
        // An all-zero array still goes through addRoundRect and gives square corners. In contrast,
        // draw can pass null, which leads to addRect.
        val radii = FloatArray(8)
        drawBackgroundAndBorder(radii, left, top, right, bottom)
    }

    private fun drawBackgroundAndBorder(radii: FloatArray?, left: Float, top: Float, right: Float, bottom: Float) {
        val rect = RectF()
        rect.set(left, top, right, bottom)

        // Only a SolidBackground is filled. Any other background value, or a null one, draws no
        // fill.
        background?.getValue()?.let {
            when (it) {
                is SolidBackground -> {
                    val paint = Paint()
                    paint.style = Paint.Style.FILL
                    paint.color = it.color.evaluate(resolver)
                    canvas.drawPath(buildPath(radii, rect), paint)
                }
            }
        }

        // The border is drawn after the fill so it stays on top of it.
        drawBorder(radii, left, top, right, bottom)
    }

    private fun drawBorder(radii: FloatArray?, left: Float, top: Float, right: Float, bottom: Float) {
        // There is nothing to stroke when there is no border stroke.
        border?.stroke ?: return

        val rect = RectF()
        val borderRadii = radii?.copyOf()
        // This is half the stroke width, because a stroke is centred on its path and insetting by
        // half keeps the whole line inside the bounds. Example: stroke 4 on (0,0,100,50) gives
        // width 2 and the rect (2,2,98,48), and a radius of 10 becomes 8.
        val width = DimensionUtils.getStrokeWidth(border.stroke, resolver, metrics) / 2

        // Each edge is clamped at zero so a small or offset rect never yields negative
        // coordinates.
        rect.set(
                max(0.0f, left+width),
                max(0.0f, top+width),
                max(0.0f, right-width),
                max(0.0f, bottom-width))

        if (radii != null) {
            // Shrinks a copy, so the cornerRadii array that draw passes in is not reduced again on
            // every call.
            borderRadii?.apply {
                for (i in indices) {
                    borderRadii[i] = max(0.0f, radii[i]-width)
                }
            }
        }

        canvas.drawPath(buildPath(borderRadii, rect), paint)
    }

    private fun buildPath(radii: FloatArray?, rect: RectF): Path {
        val path = Path()
        path.reset()
        if (radii != null) {
            path.addRoundRect(rect, radii, Path.Direction.CW)
        } else {
            path.addRect(rect, Path.Direction.CW)
        }
        path.close()
        return path
    }
}
