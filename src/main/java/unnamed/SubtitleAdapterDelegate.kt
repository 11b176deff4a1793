/*
 * Claims list positions that hold a SubtitleItem and inflates details_item_subtitle into a
 * SubtitleViewHolder for them. The manager passes items as Any, so both overrides cast them to
 * List<Any> before doing any work. Binding reads no field of the item and only calls bindSubtitle
 * on the holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

class SubtitleAdapterDelegate : AdapterDelegate<Any>() {

    override fun isForViewType(items: Any, position: Int): Boolean {
        // This is an unchecked cast, so a non-list argument throws ClassCastException, and a
        // position past the end throws inside isForItems.
        val list = items as List<Any>
        return isForItems(list, position)
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val list = items as List<Any>
        bindItems(list, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubtitleViewHolder(
            parent.inflate(R.layout.details_item_subtitle)
        )
    }

    protected fun isForItems(items: List<Any>, position: Int): Boolean {
        return items[position] is SubtitleItem
    }

    protected fun bindItems(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as SubtitleViewHolder
        viewHolder.bindSubtitle()
    }

    class SubtitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView

        fun bindSubtitle() {

        }

        init {
            // The !! makes the holder fail at construction with a NullPointerException if the
            // inflated layout has no newsTitle view.
            titleView = itemView.findViewById<TextView>(R.id.newsTitle)!!
        }
    }
}
