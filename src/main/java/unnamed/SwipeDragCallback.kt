/*
 * Links ItemTouchHelper gestures to a TouchActionListener. Vertical drags report moves, swipes
 * toward the end edge report the swiped position, and the end of any gesture reports
 * onDragFinished. Because long-press drag is off, a drag can start only through
 * ItemTouchHelper.startDrag.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeDragCallback(private val adapter: TouchActionListener) :
    ItemTouchHelper.Callback() {
    public override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return makeMovementFlags(
            ItemTouchHelper.DOWN or ItemTouchHelper.UP,
            ItemTouchHelper.END
        )
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the holder
        // at its new position. The listener has to move the item in its data for this to hold.
        adapter.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemSwiped(viewHolder.adapterPosition)
    }

    /**
     * clearView runs when a drag or swipe and its animation end, so onDragFinished also fires
     * after a swipe.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onDragFinished()
    }

    interface TouchActionListener {
        fun onItemMove(oldPosition: Int, targetPosition: Int)
        fun onItemSwiped(position: Int)
        fun onDragFinished()
    }
}
