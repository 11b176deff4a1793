package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

/** A section's "more" row: its title; a tap opens the link's list. */
class MoreItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.moreTitle)!!

    fun bind(item: LinkItem, listener: SectionClickListener) {
        title.text = item.name ?: ""
        itemView.setOnClickListener { listener.openLink(item.url ?: "", item.name ?: "") }
    }
}
