/*
 * Adapter delegate for rows that hold a subsection, given either directly or wrapped in a
 * LayoutItem. A wrapped item's layout is applied to the row before binding. Each row holds a
 * nested RecyclerView. Every bind gives it a new SubsectionNewsAdapter built from the delegate's
 * listener and ad dependencies. The nested adapter receives the subsection's news list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.news.R

internal class SubsectionAdapterDelegate(
    private val sectionClickListener: SectionClickListener,
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
    private val adManager: AdsStorage?,
    private val adsProvider: AdBlock?,
    private val onAdLoadIsOver: Function0<Unit>,
    private val showAds: Boolean) : AdapterDelegate<List<Any>>()
{
    
    private inner class SubsectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
    {
        
        private val newsRecyclerView: RecyclerView = itemView.findViewById(R.id.newsRecyclerView)!!
        
        fun bindNews(newsData: List<FeedItem>)
        {
            // Sets the row width from NewsViewUtils on every bind, so the row matches the current
            // content width.
            itemView.layoutParams.width = NewsViewUtils.getContentWidth(itemView.context)
            
            // A new adapter is made on each bind, so the nested list's state is not kept between
            // binds.
            val newsAdapter =
                SubsectionNewsAdapter(sectionClickListener, null, adManager, adsProvider, onAdLoadIsOver, showAds)
            
            newsRecyclerView.adapter = newsAdapter
            // Turning off nested scrolling makes the inner list pass scroll gestures to the outer
            // list instead of consuming them itself.
            newsRecyclerView.isNestedScrollingEnabled = false
            
            newsAdapter.setItems(newsData)
            newsAdapter.notifyDataSetChanged()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    {
        return SubsectionViewHolder(ViewUtils.inflate(parent, R.layout.list_subsection))
    }
    
    /**
     * Accepts a plain SubsectionItem or a LayoutItem whose item is one. A LayoutItem holding
     * anything else is rejected.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean
    {
        if (items[position] is LayoutItem)
        {
            if ((items[position] as LayoutItem).item is SubsectionItem)
            {
                return true
            }
        }
        
        return items[position] is SubsectionItem
    }
    
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>)
    {
        val item: SubsectionItem
        
        // The wrapped case must match isForViewType, or the SubsectionItem cast would throw.
        if (items[position] is LayoutItem)
        {
            item = (items[position] as LayoutItem).item as SubsectionItem
            (items[position] as LayoutItem).layout.applyTo(holder.itemView)
        }
        else
        {
            item = items.get(position) as SubsectionItem
        }
        
        (holder as SubsectionViewHolder).bindNews(item.news)
    }
}
