/*
 * Adapter delegate that shows each LoadingItem in a list as a loading row inflated from
 * view_bottom_loading. The row carries no item data, so nothing is bound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.R

class LoadingAdapterDelegate<T> : AdapterDelegate<List<T>>() {

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun isForViewType(items: List<T>, position: Int): Boolean {
        /**
         * Indexes the list directly, so position must lie within its bounds.
         */
        return items[position] is LoadingItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoadingViewHolder(
            ViewUtils.inflate(
                parent,
                R.layout.view_bottom_loading
            )
        )
    }

    /**
     * Empty because the holder has no fields to update.
     */
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
