/*
 * Holds its rows in its own list and lets an AdapterDelegatesManager pick each row's view type,
 * create its holder and bind it. It fires a callback whenever the last row is bound. Callers fill
 * items() and add delegates before the RecyclerView asks for rows.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A RecyclerView adapter over a list whose rows are drawn by the delegates added to
 * [delegatesManager]; onItemsChanged runs after each full rebind.
 */
abstract class DelegatingListAdapter<T>(private val onItemsChanged: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegates added here are asked in the order the manager keeps, with the whole list and a
     * position.
     */
    private val manager = AdapterDelegatesManager<List<T>>()
    /**
     * The list the adapter shows; callers change it through items() and must notify the adapter
     * themselves.
     */
    private val list: MutableList<T> = ArrayList()

    fun delegatesManager(): AdapterDelegatesManager<List<T>> = manager

    fun items(): MutableList<T> = list

    /**
     * The manager asks its delegates which one claims the row at this position.
     */
    override fun getItemViewType(position: Int): Int = manager.getItemViewType(list, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        manager.onCreateViewHolder(parent, viewType)

    /**
     * Binds through the manager, then checks for the end of the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        manager.onBindViewHolder(list, position, holder)
        // With 10 rows this fires when position 9 binds, which happens again on every scroll back
        // to the end or rebind. With an empty list it never fires.
        if (position == list.size - 1) onItemsChanged()
    }

    override fun getItemCount(): Int = list.size
}
