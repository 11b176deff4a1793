/*
 * Draws every FooterBlock of a feed list as the fixed row_digest_divider layout. The row carries
 * no data, so creating it only inflates the layout and binding does nothing.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import ru.fenroria.news.lib.news.R

/** The line that closes a block of news rows ([FooterBlock]). */
class SeparatorDelegate : AdapterDelegate<List<FeedItem>>() {

    /**
     * Matches on type alone, so every FooterBlock gets this row, whatever its position.
     */
    override fun isForViewType(items: List<FeedItem>, position: Int): Boolean = items[position] is FooterBlock

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_divider, false)) {}

    override fun onBindViewHolder(items: List<FeedItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {}
}
