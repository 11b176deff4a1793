/*
 * Binds each article of a section to a NewsViewHolder built on the digest news row layout. Every
 * row uses the same view type.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.news.R

/** A vertical column of news inside a horizontal row (tablets): one row per news (NewsViewHolder). */
class VerticalSectionAdapter(
    private val listener: SectionClickListener,
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
    private val adManager: AdsStorage?,
    private val sectionStyle: SectionStyle?,
    private val onAdLoadIsOver: () -> Unit,
    private val showAds: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<NewsDetails> = emptyList()

    /**
     * Keeps only the ArticleEntry elements, unwrapped to their articles, so positions count
     * articles only. No notify method is called, so the list on screen changes only when a refresh
     * is triggered.
     */
    fun setItems(items: List<Any>) {
        this.items = items.filterIsInstance<ArticleEntry>().map { it.article }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NewsViewHolder(listener, Glide.with(parent.context), ViewUtils.inflate(parent, R.layout.list_digest_news, false))

    /**
     * The cast holds because onCreateViewHolder makes nothing but NewsViewHolder. The flag and
     * count arguments are fixed at false and 0, and the position is passed along.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsViewHolder).bind(items[position], false, 0, position)
    }
}
