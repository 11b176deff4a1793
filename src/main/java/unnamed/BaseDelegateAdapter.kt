/*
 * Forwards every RecyclerView adapter callback to one AdapterDelegatesManager, always passing the
 * items list, so the registered delegates decide view types, holder creation, binding and
 * recycling. Subclasses register delegates through delegatesManager() before rows are shown, then
 * fill items in bindModel and notify the adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A list adapter whose rows are drawn by delegates (AdapterDelegates 4's manager): a subclass
 * registers its delegates and turns its model into the rows in [bindModel].
 */
abstract class BaseDelegateAdapter<T : Any, M> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed on List<T>, so the delegates receive the whole list and a position rather than a
     * single item.
     */
    private val manager = AdapterDelegatesManager<List<T>>()

    /** The rows shown, in order: bindModel fills them, the delegates read them. */
    protected val items: MutableList<T> = ArrayList()

    fun delegatesManager(): AdapterDelegatesManager<List<T>> = manager

    abstract fun bindModel(model: M)

    /** A copy of the rows now shown. */
    fun currentItems(): List<T> = ArrayList(items)

    override fun getItemCount(): Int = items.size

    /**
     * The manager asks its delegates in order; a position that no delegate claims makes it fail.
     */
    override fun getItemViewType(position: Int): Int = manager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        manager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        manager.onBindViewHolder(items, position, holder)

    /**
     * Payload variant: the payloads are passed on so that delegates can make partial updates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        manager.onBindViewHolder(items, position, holder, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = manager.onViewRecycled(holder)

    /**
     * The manager's answer decides whether RecyclerView may reuse a holder stuck in a transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = manager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = manager.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = manager.onViewDetachedFromWindow(holder)
}
