/*
 * Adapter delegate that claims LineItem entries and shows each one with a static line layout.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

class LineItemDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Indexes directly, so position must be within the list.
        return items[position] is LineItem
    }

    /**
     * There is nothing to bind: the holder keeps the inflated layout unchanged.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

    }

    override fun onCreateViewHolder(parent: ViewGroup): LineViewHolder {
        return LineViewHolder(parent.inflate(R.layout.item_line))
    }

    class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
