/*
 * Extends EndlessListAdapter. items holds article rows plus optional ad slots, and setNewsData
 * rebuilds them as a whole. The article-row delegate is always added; the ads delegate is added
 * only when adBlock resolved. A row click recolours the title as read at once and reports the id
 * and position to the list callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

/**
 * The rows of a news list (rubric, theme, tag, search, favourites, history): one row per article
 * (its title, coloured once read, and date), a loading row at the end while the next page loads;
 * binding near the end asks for the next page.
 */
class NewsListAdapter(private val dependencies: ListDependencies) : EndlessListAdapter(dependencies.loadMoreCallback) {

    /** The list's ad block: the app's list block, when the list has an ads pool and ads are on. */
    private val adBlock: AdBlock? = dependencies.adsManager?.let { dependencies.component?.adsConfig()?.listAdsConfig() }
        ?.takeIf { it.blockID.isNotEmpty() && dependencies.context?.let { c -> PreferenceManager.getDefaultSharedPreferences(c).getBoolean(PreferencesFacade.KEY_ADS_ENABLED, true) } == true }

    init {
        delegationManager.addDelegate(ArticleRowDelegate())
        // The cast lets the manager accept the ads delegate. adsManager is non-null whenever
        // adBlock is, because adBlock is derived from it.
        @Suppress("UNCHECKED_CAST")
        adBlock?.let { delegationManager.addDelegate(AdsAdapterDelegate(dependencies.adsManager!!, it, true) as AdapterDelegate<List<Any>>) }
    }

    /** Shows the given rows in place of the current ones; with an ad block, an ad slot after every [AD_STEP] news. */
    fun setNewsData(data: NewsListData) {
        items.clear()
        data.entries.forEachIndexed { i, entry ->
            items.add(entry)
            // Example with AD_STEP 5 and 12 entries: slots follow entries 5 and 10, with indexes 1
            // and 2. With exactly 10 entries, no slot follows the last news.
            if (adBlock != null && (i + 1) % AD_STEP == 0 && i < data.entries.size - 1) items.add(ListAdsItem((i + 1) / AD_STEP))
        }
        // Full refresh, because rows and ad slots are rebuilt from scratch.
        notifyDataSetChanged()
    }

    fun setBottomLoading(isLoading: Boolean) = setLoadingItem(isLoading)

    private inner class ArticleRowDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ArticleEntry

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ArticleRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_news_row, parent, false))

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            (holder as ArticleRowHolder).bind((items[position] as ArticleEntry).article)
        }
    }

    private inner class ArticleRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout must contain newsTitle and newsDate; a missing view fails when the holder is
         * created.
         */
        private val title: TextView = itemView.findViewById(R.id.newsTitle)!!
        private val date: TextView = itemView.findViewById(R.id.newsDate)!!

        fun bind(article: Article) {
            title.text = article.title
            date.text = DateUtils.reformatDate(article.publishAt, newsDateFormat(), false)
            // The colour comes from the stored visit time, so read rows stay marked after a
            // rebind.
            dependencies.colorizer.applyTextColor(title, article.lastVisitedTimeStamp)
            itemView.setOnClickListener {
                // Recolours with the current time at once, without waiting for the list to reload.
                dependencies.colorizer.applyTextColor(title, System.currentTimeMillis())
                // bindingAdapterPosition is read at click time, so it reflects moves since
                // binding. It can be RecyclerView.NO_POSITION while the row is being removed.
                dependencies.callback.onItemClicked(article.newsId, bindingAdapterPosition)
            }
        }
    }

    private companion object {
        /**
         * An ad slot follows every fifth article.
         */
        const val AD_STEP = 5
    }
}
