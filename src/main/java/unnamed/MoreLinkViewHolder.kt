/*
 * Holds one full-width "more" row: it shows a link's title and reports the link's section on
 * click. The layout must contain R.id.more, or the constructor fails on the non-null assertion.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import ru.fenroria.news.lib.news.R

class MoreLinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val moreView: TextView = itemView.findViewById(R.id.more)!!

    init {
        // takes the whole row in a staggered grid
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)
                ?.setFullSpan(true)
    }

    fun bind(linkItem: LinkItem, onSectionClickListener: OnSectionClickListener) {
        moreView.text = linkItem.title
        // Each bind replaces the previous listener, so a reused holder reports only its latest
        // item's section.
        moreView.setOnClickListener { onSectionClickListener.onSectionClick(linkItem.section) }
    }

}
