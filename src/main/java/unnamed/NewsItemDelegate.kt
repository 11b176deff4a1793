/*
 * Adapter delegate that claims the ArticleEntry rows of a FeedItem list and binds each one with a
 * NewsViewHolder over the digest news layout.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.fenroria.news.lib.news.R

/** A news row of a feed ([ArticleEntry]): the digest's news card; a tap reports the news to [actions]. */
class NewsItemDelegate(private val actions: ItemActions) : AdapterDelegate<List<FeedItem>>() {

    /**
     * Only ArticleEntry rows are claimed; any other FeedItem is not handled here.
     */
    override fun isForViewType(items: List<FeedItem>, position: Int): Boolean = items[position] is ArticleEntry

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsViewHolder(actions, Glide.with(parent.context), ViewUtils.inflate(parent, R.layout.list_digest_news, false))

    /**
     * The cast holds because this delegate is chosen only for ArticleEntry rows. The false and 0
     * arguments are the same for every row.
     */
    override fun onBindViewHolder(items: List<FeedItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsViewHolder).bind((items[position] as ArticleEntry).article, false, 0, position)
    }
}
