/*
 * Serves ListAdsItem rows in an adapter-delegates feed: isForViewType claims the item,
 * onCreateViewHolder builds a bare full-width frame, and binding does nothing.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * An ad slot of a feed ([ListAdsItem]): an empty frame that an ad of the list fills when one
 * loads; no ad is loaded for it here, so the slot stays empty.
 */
class AdDelegate(private val actions: ItemActions) : AdapterDelegate<List<FeedItem>>() {

    override fun isForViewType(items: List<FeedItem>, position: Int): Boolean = items[position] is ListAdsItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val frame = FrameLayout(parent.context)
        // The width matches the list and the height wraps the content, so the empty frame takes no
        // height until a child is added to it.
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(frame) {}
    }

    override fun onBindViewHolder(items: List<FeedItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {}
}
