/*
 * Adds a dp-sized gap below each row except the last.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap (8 dp by default) under every row but the last.
 */
class SpacingItemDecoration(private val spacingDp: Int = 8) : RecyclerView.ItemDecoration() {

    /** The news lists' form: the gap given in pixels (their standard margin), the same across and down. */
    constructor(horizontalPx: Float, verticalPx: Float) :
        this((verticalPx / android.content.res.Resources.getSystem().displayMetrics.density).toInt())

    /**
     * Only the bottom offset is set. Rows at NO_POSITION, the last row, and all rows when the
     * adapter is missing get no gap.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            // Dp turn into pixels by the view's density, so 8 dp at density 2.0 gives 16 px. Pixel
            // values passed to the second constructor are first divided by the system density and
            // truncated.
            outRect.bottom = (spacingDp * view.resources.displayMetrics.density).toInt()
        }
    }
}
