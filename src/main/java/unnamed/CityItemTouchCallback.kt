/*
 * Connects ItemTouchHelper to CityListAdapter. Each drag step calls moveItem, and a swipe asks the
 * adapter to report a deletion. clearView, which runs when any gesture ends, lets the adapter
 * report a changed order exactly once.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag (up/down) reorders the city rows and a sideways swipe deletes one, in edit mode (the
 * fragment attaches the helper only then). Drags start from a row's handle, not a long press; the
 * new order is reported once the row is dropped.
 */
class CityItemTouchCallback(private val adapter: CityListAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Non-city rows (the loading or error row) can be neither dragged nor swiped.
        if (viewHolder !is CityListAdapter.CityViewHolder) return 0
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START or ItemTouchHelper.END)
    }

    /**
     * With this off, a drag starts only through the helper's startDrag; the row's handle reports
     * ACTION_DOWN through onStartDrag.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        // Refusing a non-city target keeps the dragged row from moving over a state row.
        if (target !is CityListAdapter.CityViewHolder) return false
        adapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The row is not removed here; the adapter only tells its listener.
        adapter.onSwiped(viewHolder.adapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onDragFinished()
    }
}
