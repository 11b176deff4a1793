/*
 * Adapter delegate that shows RubricItem entries from a mixed list of Serializable2 items,
 * inflating a menu_rubric row for each one and binding the item's title. It claims a position only
 * when the item there is a RubricItem, which is what lets bindItems cast without a check. Clicks
 * go to the optional listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

class RubricAdapter(private val listener: RubricListener?) : BaseAdapter<List<Serializable2>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RubricViewHolder(
            ViewUtils.inflate(parent, R.layout.menu_rubric, false)
        )
    }

    protected override fun isForViewType(items: List<Serializable2>, position: Int): Boolean {
        return items[position] is RubricItem
    }

    protected override fun bindItems(
        items: List<Serializable2>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast holds because onCreateViewHolder only ever returns a RubricViewHolder for this
        // delegate.
        val viewHolder: RubricViewHolder = holder as RubricViewHolder
        viewHolder.bind(items[position] as RubricItem)
    }

    private inner class RubricViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val title: TextView

        init {
            // The !! throws when the holder is created if the layout has no rubricName view.
            title = itemView.findViewById(R.id.rubricName)!!
        }

        fun bind(rubricItem: RubricItem) {
            title.setText(rubricItem.title)

            // Each bind replaces the click handler, so a recycled row reports the item it
            // currently shows.
            if (listener != null) {
                itemView.setOnClickListener {
                    listener.onRubricClick(rubricItem)
                }
            }
        }
    }
}
