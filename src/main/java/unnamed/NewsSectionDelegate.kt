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
        return item is ArticleEntry && item !is PositionedArticleEntry
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsRowHolder(ViewUtils.inflate(parent, R.layout.row_digest_news, false))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsRowHolder).bind((items[position] as ArticleEntry).article, listener, glide, onSharedViewChanged)
    }
}
