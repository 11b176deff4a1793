package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ads.AdManager
import ru.fenroria.news.lib.news.R

/** A vertical column of news inside a horizontal row (tablets): one row per news, no pictures. */
class VerticalSectionAdapter(
    private val listener: SectionClickListener,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val adManager: AdManager?,
    private val sectionStyle: SectionStyle?,
    private val onAdLoadIsOver: () -> Unit,
    private val showAds: Boolean
) : RecyclerView.Adapter<NewsRowHolder>() {

    private var items: List<NewsDetails> = emptyList()

    fun setItems(items: List<Any>) {
        this.items = items.filterIsInstance<ArticleEntry>().map { it.article }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsRowHolder =
        NewsRowHolder(ViewUtils.inflate(parent, R.layout.row_digest_news, false))

    override fun onBindViewHolder(holder: NewsRowHolder, position: Int) {
        holder.bind(items[position], listener, null)
    }
}
