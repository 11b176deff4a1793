/*
 * A RecyclerView decoration that adds a left inset of offset pixels to the item at adapter
 * position 0, or to every item when applyToAllItems is true.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class LeadingItemSpacing(
    private val offset: Int,
    private val applyToAllItems: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0 || applyToAllItems) {
            outRect.set(offset, 0, 0, 0)
        }
    }
}
