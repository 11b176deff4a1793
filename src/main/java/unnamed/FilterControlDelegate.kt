/*
 * Adapter delegate for the filter's currency heading row, whose button resets the filter through
 * FilterController.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.exchange.R

/**
 * The title over the filter's currencies, with the button that resets the whole filter.
 */
class FilterControlDelegate(private val filterController: FilterController) : AdapterDelegate<List<Any?>>() {

    /**
     * The heading row appears in the list as a FilterSpaceItem.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean = items[position] is FilterSpaceItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.list_filter_control)) {}

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reset only writes the defaults to storage and notifies the controller's listener,
        // leaving the redraw of the list to that listener. The click handler is set anew on each
        // bind.
        holder.itemView.findViewById<TextView>(R.id.filter_reset)!!.setOnClickListener { filterController.reset() }
    }
}
