/*
 * Renders link items in a RecyclerView list, whether bare or wrapped in a LayoutNewsItem.
 * isForViewType claims a position when either form is there. onCreateViewHolder inflates the
 * more-item layout. Binding unwraps the item, applies any wrapper layout to the row view, and
 * passes the link with the click listener to MoreLinkViewHolder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

class MoreItemAdapterDelegate(private val onSectionClickListener: SectionClickListener) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        return isSectionItem(items as List<Any?>, i)
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, list: List<Any?>) {
        bindSectionItems(items as List<Any?>, i, holder, list)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MoreLinkViewHolder(ViewUtils.inflate(parent, R.layout.list_item_more, false))
    }

    /**
     * Returns true for a LinkItem, or for a LayoutNewsItem whose content is a LinkItem. A
     * LayoutNewsItem with other content, or a null entry, gives false.
     */
    protected fun isSectionItem(items: List<Any?>, i: Int): Boolean {
        if (items[i] is LayoutNewsItem) {
            val item = items[i] as LayoutNewsItem
            if (item.content is LinkItem) {
                return true
            }
        }
        if (items[i] !is LinkItem) {
            return false
        }

        return true
    }

    protected fun bindSectionItems(
        items: List<Any?>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>
    ) {
        val viewHolder = holder as MoreLinkViewHolder
        val item = items[i]
        var linkItem: LinkItem
        if (item is LayoutNewsItem) {
            val layoutItem = item
            val entry = layoutItem.content as LinkItem
            linkItem = entry
            layoutItem.layout.applyTo(viewHolder.itemView)
        } else {
            linkItem = item as LinkItem
        }

        viewHolder.bind(linkItem, onSectionClickListener)
    }
}
