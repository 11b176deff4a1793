/*
 * Recycled view pool that tracks the holders it actually keeps, so that clear() can hand each kept
 * holder's view to the release visitor. Holders taken back out of the pool are dropped from
 * tracking.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ReleasingViewPool(private val releaseViewVisitor: ReleaseViewVisitor) : RecyclerView.RecycledViewPool() {
    // holders currently kept by the pool; their views are released when the pool is cleared
    private val viewHolders = mutableSetOf<ViewHolder>()

    override fun clear() {
        super.clear()

        viewHolders.forEach { holder ->
            accept(releaseViewVisitor, holder.itemView)
        }

        viewHolders.clear()
    }

    override fun putRecycledView(scrap: ViewHolder?) {
        val pooledBefore = scrap?.let { getRecycledViewCount(it.itemViewType) }
        super.putRecycledView(scrap)

        // A holder counts as kept only if the pooled count for its type changed. When the pool is
        // already at its limit, for example 5 of 5, the holder is discarded and the count stays 5.
        if (scrap != null && getRecycledViewCount(scrap.itemViewType) != pooledBefore) {
            viewHolders.add(scrap)
        }
    }

    override fun getRecycledView(viewType: Int): ViewHolder? {
        val viewHolder = super.getRecycledView(viewType) ?: return null

        // Once handed out, a holder is no longer tracked, so a later clear() leaves its view, now
        // in use, alone.
        viewHolders.remove(viewHolder)

        return viewHolder
    }
}
