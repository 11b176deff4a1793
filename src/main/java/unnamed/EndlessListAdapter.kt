/*
 * Adapter for paged lists. It registers loading and bottom-error delegates and keeps at most one
 * LoadingItem as the last row. It asks for the next page when a row ten from the end is bound.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessListAdapter(
        private val nextPageListener: () -> Unit
) : DelegationAdapter<Any, MutableList<Any>>() {

    init {
        delegationManager.apply {
            addDelegate(LoadingAdapterDelegate())
            addDelegate(BottomErrorAdapter())
        }
    }

    private fun isLoadingAtEnd(): Boolean {
        if (items.size == 0) {
            return false
        }
        // A loading row counts only when it is last, which is where setLoadingItem puts it.
        return items[items.size - 1] is LoadingItem
    }

    /** Replaces the rows; the caller tells the list what changed. */
    open fun setItems(model: List<Any>) {
        items.clear()
        items.addAll(model)
    }

    fun addItems(values: List<Any>) {
        try {
            val initialCount = items.size
            items.addAll(values)
            // The range starts at the old size; 20 rows plus 5 new ones notify positions 20 to 24.
            notifyItemRangeInserted(initialCount, values.size)
        } catch (ex: Exception) {
            ex.stackTrace.toString()
        }
    }

    fun setLoadingItem(isLoading: Boolean) {
        try {
            // An empty list never gets a loading row.
            if (items.size == 0)
                return
            if (isLoading && !isLoadingAtEnd()) {
                items.add(LoadingItem())
                notifyItemInserted(items.size - 1)
            } else if (!isLoading && isLoadingAtEnd()) {
                val index = items.size - 1
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        } catch (ex: Exception) {
            ex.stackTrace.toString()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // With 30 items this fires at position 20, and again each time that row is rebound. With
        // fewer than 10 items the target is negative, so it never fires.
        if (position == items.size - 10) {
            nextPageListener.invoke()
        }
    }

}
