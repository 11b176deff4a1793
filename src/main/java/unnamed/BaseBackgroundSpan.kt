/*
 * Base for spans that paint a range's background one line at a time. Subclasses implement
 * drawBackground and use the two helpers to get each line's vertical bounds.
 */
package unnamed

import android.graphics.Canvas
import android.text.Layout

/**
 * The background of a text range drawn line by line (DivKit's text-range background spans): the text view's helper
 * calls drawBackground for each line the range covers, with the horizontal bounds of the range on that line.
 */
abstract class BaseBackgroundSpan {
    abstract fun drawBackground(
        canvas: Canvas,
        layout: Layout,
        line: Int,
        startOffset: Int,
        left: Int,
        right: Int,
        border: Border?,
        background: TextRangeBackground?,
    )

    /** The top of the line, in the layout's coordinates. */
    protected fun getLineTop(layout: Layout, line: Int): Float = layout.getLineTop(line).toFloat()

    /** The bottom of the line, less the spacing added below it. */
    protected fun getLineBottom(layout: Layout, line: Int): Float {
        // The last line keeps its full bottom, and every other line drops spacingAdd. For example,
        // with spacingAdd 4 and a line bottom of 60, a middle line ends at 56 and the last line at
        // 60.
        val spacing = if (line == layout.lineCount - 1) 0f else layout.spacingAdd
        return layout.getLineBottom(line) - spacing
    }
}
