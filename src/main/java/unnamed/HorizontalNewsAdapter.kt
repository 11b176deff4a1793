/*
 * Adapts a horizontal strip of news cards. setItems keeps only the ArticleEntry rows, unwrapped to
 * their articles, and each card is a NewsViewHolder whose width is a fraction of the screen width.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R

/** The news of one horizontal strip (a tablet's news list row): one card per news. */
class HorizontalNewsAdapter(
    private val listener: SectionClickListener,
    private val glide: RequestManager?,
    private val listStateController: ListStateController?,
    private val spanCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A strip of its own (`HorizontalSectionAdapter`): its row's decoration keeps the [spacing] between cards. */
    constructor(listener: SectionClickListener, glide: RequestManager?, spacing: Int) : this(listener, glide, null, 1)

    private var items: List<NewsDetails> = emptyList()

    /**
     * Drops any row that is not an ArticleEntry, so headers or links never reach onBind. It does
     * not notify the adapter, so the list redraws only if items are set before attaching or the
     * caller refreshes it.
     */
    fun setItems(items: List<Any>) {
        this.items = items.filterIsInstance<ArticleEntry>().map { it.article }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.list_digest_news, false)
        // A strip shows about two and a half cards per screen width on phones, a span's share on tablets.
        val columns = if (spanCount > 1) spanCount else 2
        // Width = screenWidth * 2 / (2 * columns + 1): with 2 columns on a 1080 px screen this is
        // 2160 / 5 = 432 px, two and a half cards; with spanCount 3 it is 2160 / 7 = 308 px.
        view.layoutParams = RecyclerView.LayoutParams(parent.resources.displayMetrics.widthPixels * 2 / (2 * columns + 1), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Without an injected RequestManager, the card uses Glide bound to the parent's context.
        return NewsViewHolder(listener, glide ?: Glide.with(parent.context), view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsViewHolder).bind(items[position], false, 0, position)
    }
}
