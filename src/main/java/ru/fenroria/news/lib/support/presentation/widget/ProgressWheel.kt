/*
 * Draws a circular progress indicator: a full rim circle, with a bar arc over it that sweeps
 * clockwise from the top in proportion to progress. Each setter changes one paint or the progress
 * value and then calls invalidate, so onDraw always repaints from the current state. Both strokes
 * start at 4 px.
 */
package ru.fenroria.news.lib.support.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A round progress indicator (an attachment's upload): a rim and a bar of [progress] out of 100.
 */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var progress = 0
    private val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#33FFFFFF")
        strokeWidth = 4f
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    /**
     * Every onDraw reuses this rectangle, so drawing allocates no new one.
     */
    private val bounds = RectF()

    /** Applies a style's colours (android:color for the bar, android:colorBackground for the rim). */
    fun setStyle(context: Context, styleId: Int) {
        if (styleId == 0) return
        // The results are indexed by this array's order: 0 is colorBackground and 1 is color. An
        // attribute the style lacks keeps the paint's current colour.
        val attrs = context.obtainStyledAttributes(styleId, intArrayOf(android.R.attr.colorBackground, android.R.attr.color))
        barPaint.color = attrs.getColor(1, barPaint.color)
        rimPaint.color = attrs.getColor(0, rimPaint.color)
        attrs.recycle()
        invalidate()
    }

    fun setRimWidth(width: Int) {
        rimPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setBarWidth(width: Int) {
        barPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    /** [value] out of 100. */
    fun setProgress(value: Int) {
        // Out-of-range values are clamped, so 150 draws as 100 and -5 draws as 0.
        progress = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds are inset by half the wider stroke so that neither ring is clipped at the
        // edges. For example, a 100 px view with 4 px strokes draws between 2 and 98.
        val inset = maxOf(rimPaint.strokeWidth, barPaint.strokeWidth) / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint)
        // The arc starts at -90 degrees, which is the top. Because 360f * progress is float maths,
        // a progress of 25 sweeps exactly 90 degrees.
        canvas.drawArc(bounds, -90f, 360f * progress / 100, false, barPaint)
    }
}
