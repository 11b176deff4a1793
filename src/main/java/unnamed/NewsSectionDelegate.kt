/*
 * Plugs article rows into a delegated RecyclerView adapter. isForViewType claims an item,
 * onCreateViewHolder inflates the row and onBindViewHolder fills it. onViewRecycled releases the
 * holder when the list recycles it. Each row receives only the listener and the Glide request
 * manager.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/**
 * A news of a digest section: its title, time and picture; a tap opens it (the picture becomes the
 * shared element of the article screen). Numbered news and subsection news have rows of their own.
 */
class NewsSectionDelegate(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val listener: SectionClickListener,
    private val listStateController: ListStateController,
    private val glide: RequestManager,
    private val sharedElementObserver: SharedElementObserver,
    private val onSharedViewChanged: (View?) -> Unit,
    private val spanCount: Int
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        // Accepts every ArticleEntry except PositionedArticleEntry, so a numbered entry is left to
        // another delegate and two delegates never claim it.
        return item is ArticleEntry && item !is PositionedArticleEntry
    }

    // The row is the first commit's NewsViewHolder (labels, title, date, counters, photo).
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsViewHolder(listener, glide, ViewUtils.inflate(parent, R.layout.list_digest_news, false))

    /**
     * Both casts assume the adapter binds here only items this delegate accepted and holders it
     * created; a mismatch throws ClassCastException. The arguments false and 0 are the same for
     * every row, and payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsViewHolder).bind((items[position] as ArticleEntry).article, false, 0, position)
    }

    /**
     * The as? cast skips holders of any other type instead of throwing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? NewsViewHolder)?.recycle()
    }
}
