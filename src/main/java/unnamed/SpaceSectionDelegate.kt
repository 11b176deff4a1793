/*
 * The catch-all row of a sections list. Any item that is not a HotNewsItem, a DigestStatus or a
 * FeedSection becomes an empty full-width gap, so unknown kinds never break the list. Creating the
 * row builds a plain View, and binding does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * Any other row (a section kind this layout does not draw): an empty gap, so an unknown row never
 * breaks the list. Hot news, stories and feed sections have their own rows after this one.
 */
class SpaceSectionDelegate(private val listener: SectionClickListener) : AdapterDelegate<List<Any>>() {

    /**
     * Matches by exclusion. Any new item type that gets its own delegate must be excluded here as
     * well, or both delegates would claim it.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item !is HotNewsItem && item !is DigestStatus && item !is FeedSection
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val space = View(parent.context)
        // The gap is full width, and its height is the xsmall_margin dimension in pixels.
        space.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.resources.getDimensionPixelSize(R.dimen.xsmall_margin))
        return object : RecyclerView.ViewHolder(space) {}
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {}
}
