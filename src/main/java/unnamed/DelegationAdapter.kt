/*
 * Lets an AdapterDelegatesManager draw each row of a mutable items list, passing full and partial
 * (payload) binds to it. On recycling, a holder cleans up after itself before its delegate hears
 * of it. Subclasses add delegates and fill items, then notify the adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A RecyclerView adapter whose rows are drawn by the delegates added to [delegationAdapter], over
 * the mutable [items] list. L names what the subclass shows (kept for the subclasses' signatures).
 */
abstract class DelegationAdapter<T, L> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Protected so subclasses can register delegates directly; delegationAdapter() exposes the
     * same manager.
     */
    protected val delegatesManager = AdapterDelegatesManager<List<T>>()

    /**
     * Callers mutate this list in place; the adapter never copies it, so changes must be followed
     * by a notify call.
     */
    val items: MutableList<T> = ArrayList()

    fun delegationAdapter(): AdapterDelegatesManager<List<T>> = delegatesManager

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * Full bind, used when RecyclerView has no payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    /**
     * Partial bind: payloads go to the delegate so it can update only what changed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegatesManager.onBindViewHolder(items, position, holder, payloads)

    /** A recycled row lets go of what it holds and of what it listens to (an article row's unbind). */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? Recyclable)?.run { onViewRecycled(); onRecycled() }
        (holder as? BaseViewHolder)?.unbind()
        // Runs after the holder's own cleanup. A holder that is both Recyclable and BaseViewHolder
        // gets onViewRecycled, onRecycled and unbind, in that order, before its delegate is told.
        delegatesManager.onViewRecycled(holder)
    }

    /**
     * The row count is the current size of items.
     */
    override fun getItemCount(): Int = items.size
}
