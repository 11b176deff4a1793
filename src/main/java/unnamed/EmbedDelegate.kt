/*
 * Turns each HtmlBlock in a mixed list into a web page row. The two maps are made once per
 * delegate and handed to every holder it creates. What one holder records there therefore outlives
 * that holder and is seen by the next holder bound.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

/**
 * An article's HTML block (a custom widget) as a web page row (FeedAdapter2's EmbedDelegate): the
 * first commit's WebPageViewHolder, which keeps each page's height and read share in the maps this
 * delegate holds and opens the page's links itself, so [listener] has nothing to hear from it.
 */
class EmbedDelegate(listener: GalleryListener) : AdapterDelegate<List<Any>>() {
    /**
     * Owned by this delegate, so a new delegate starts with both maps empty.
     */
    private val pageHeights = HashMap<String, Int>()
    private val readPercents = HashMap<String, Int>()

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is HtmlBlock

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        WebPageViewHolder(ViewUtils.inflate(parent, R.layout.details_item_web_page, false), pageHeights, readPercents)

    /**
     * The casts hold because isForViewType admits only HtmlBlock and onCreateViewHolder makes only
     * WebPageViewHolder.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as WebPageViewHolder).bind(items[position] as HtmlBlock)
    }
}
