/*
 * Adapts a mixed list. ArticleEntry items get a news row bound by NewsViewHolder; everything else
 * shares one text row whose contents depend on the item's type.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.news.R

/**
 * The rows inside the tablet's top-news block: news (with their picture), subtitle headers and
 * "more" links; ad slots stay empty unless ads are shown.
 */
class SectionItemsAdapter(
    private val listener: OnSectionClickListener,
    private val adsStorage: AdsStorage,
    private val glide: RequestManager,
    private val spanCount: Int,
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
    private val listStateController: ListStateController?,
    private val adBlock: AdBlock,
    private val hasAds: Boolean,
    private val onAdLoadIsOver: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any> = emptyList()

    /**
     * Only swaps the list. The adapter is not notified here, so the caller must notify it for the
     * rows to change.
     */
    fun setItems(items: List<Any>) {
        this.items = items
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItem(position: Int): Any? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ArticleEntry -> NEWS
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == NEWS) {
            NewsViewHolder(listener, glide, ViewUtils.inflate(parent, R.layout.list_digest_news, false))
        } else {
            object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_text, false)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A news row returns early here, skipping the text and visibility steps below.
        if (holder is NewsViewHolder && item is ArticleEntry) {
            holder.bind(item.article, false, 0, position)
            return
        }
        // The text row layout must contain rowText, or the !! throws.
        val text = holder.itemView.findViewById<TextView>(R.id.rowText)!!
        // Recycled rows keep their old listeners, so clearing first stops a header from opening a
        // previous row's link.
        text.setOnClickListener(null)
        when (item) {
            is HeaderEntry -> text.text = item.subtitle
            is LinkItem -> {
                text.text = item.name ?: ""
                // A null url or name is passed as an empty string.
                text.setOnClickListener { listener.openLink(item.url ?: "", item.name ?: "") }
            }
            else -> text.text = ""
        }
        // This is set for every text row, because a recycled ad row would otherwise stay hidden.
        holder.itemView.visibility = if (item is AdPlaceholder) View.GONE else View.VISIBLE
    }

    private companion object {
        const val NEWS = 1
        const val TEXT = 2
    }
}
