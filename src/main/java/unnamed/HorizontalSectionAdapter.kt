/*
 * Adapter delegate for feed rows that hold a horizontally scrolling list of cards, either a news
 * section or an advert section. isForViewType claims the row, and onBindViewHolder unwraps a
 * LayoutNewsItem and applies its layout. The view holder then fills its inner RecyclerView with a
 * new NewsSectionAdapter or AdvertSectionAdapter. All inner lists share one RecycledViewPool. Each
 * list's first fully visible card is saved in ListStateController under the row's adapter position
 * and restored on the next bind, so scroll offsets survive recycling.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.news.R

/**
 * The ad-related parameters are passed unchanged to each AdvertSectionAdapter created in bind.
 */
class HorizontalSectionAdapter(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val sectionClickListener: SectionClickListener,
    private val listStateController: ListStateController,
    private val glide: com.bumptech.glide.RequestManager,
    private val spacing: Int,

    private val adsManager: AdsStorage?,
    private val contentSettings: AdBlock?,
    private val onAdLoadIsOver: () -> Unit,
    private val showAds: Boolean,
) : AdapterDelegate<List<Any>>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionViewHolder(ViewUtils.inflate(parent, R.layout.section_horizontal_item2),
            recycledViewPool, sectionClickListener, listStateController)
    }

    /**
     * Matches an AdvertSectionItem either directly or wrapped in a LayoutNewsItem.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is LayoutNewsItem
                && (items[position] as LayoutNewsItem).newsItem is AdvertSectionItem)
                || items[position] is AdvertSectionItem
    }

    /**
     * A LayoutNewsItem is unwrapped to its newsItem, and its layout is applied to the recycled
     * item view before binding.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as SectionViewHolder
        val item = items[position]
        val sectionItem: FeedEntry
        if (item is LayoutNewsItem) {
            sectionItem = if (item.newsItem is AdvertSectionItem) item.newsItem as FeedEntry else (item.newsItem as HorizontalSectionItem)
            item.layout.applyTo(viewHolder.itemView)
        } else if (item is AdvertSectionItem) {
            sectionItem = item as FeedEntry
        } else {
            sectionItem = item as HorizontalSectionItem
        }
        viewHolder.bind(sectionItem)
    }

    private inner class SectionViewHolder(
        itemView: View,
        recycledViewPool: RecyclerView.RecycledViewPool,
        private val sectionClickListener: SectionClickListener,
        private val listStateController: ListStateController
    ) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * The non-null assertions throw if section_horizontal_item2 lacks any of these ids.
         */
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.newsRecyclerView)!!
        private var titleView: TextView = itemView.findViewById(R.id.title)!!
        private var viewContainer: View = itemView.findViewById(R.id.view)!!
        private var rootView: View = itemView.findViewById(R.id.root_view)!!
        private var newsAdapter: NewsSectionAdapter? = null
        private val background: Drawable? = ContextCompat.getDrawable(
            itemView.context, R.drawable.bg_card_item
        )

        init {
            setupRecyclerView(itemView, recycledViewPool)
        }

        /**
         * Runs once per holder, so the layout manager, spacing, snapping and scroll listener are
         * not added again on rebinds.
         */
        private fun setupRecyclerView(view: View, recycledViewPool: RecyclerView.RecycledViewPool) {
            val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            // Asks the layout manager to prefetch 6 inner cards when the row is about to appear
            // during outer-list scrolling.
            layoutManager.setInitialPrefetchItemCount(6)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setHasFixedSize(true)
            // Sharing the pool lets card views from one section be reused by another.
            recyclerView.setRecycledViewPool(recycledViewPool)
            //Делаем отступ для карточек
            val leadingSpacing = view.getContext().getResources().getDimensionPixelSize(
                R.dimen.small_margin
            )
            view.getContext().getResources().getBoolean(R.bool.is_tablet)
            recyclerView.addItemDecoration(LeadingItemSpacing(leadingSpacing, false))
            // Snaps the list to the nearest card after a fling or drag ends.
            val snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            // Remembers the horizontal scroll position of this section
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstCompletelyVisibleItemPosition =
                        (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // A holder being detached has NO_POSITION, so nothing is saved for it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return
                    listStateController.savePosition(
                        getAdapterPosition(),
                        firstCompletelyVisibleItemPosition
                    )
                }
            })
        }

        /**
         * Creates a new inner adapter on every bind instead of reusing the previous one.
         */
        fun bind(sectionItem: FeedEntry) {
            if (sectionItem is HorizontalSectionItem) {
                val newsSection = sectionItem
                ViewUtils.show(titleView)
                ViewUtils.hide(viewContainer)
                // An empty title falls back to the news_title string.
                if (newsSection.title.length == 0) {
                    titleView.setText(itemView.getContext().getResources().getString(R.string.news_title))
                } else {
                    titleView.setText(newsSection.title)
                }
                newsAdapter = NewsSectionAdapter(sectionClickListener,
                    glide, spacing = spacing)
                recyclerView.setAdapter(newsAdapter)
                newsAdapter?.setItems(newsSection.items)
                newsAdapter?.notifyDataSetChanged()
            }
            if (sectionItem is AdvertSection) {
                val advertSection = sectionItem
                ViewUtils.hide(titleView)
                // Only on tablets is the view container hidden for adverts; phones leave its
                // visibility as it is.
                val isTablet = itemView.getContext().getResources().getBoolean(R.bool.is_tablet)
                if (isTablet) {
                    ViewUtils.hide(viewContainer)
                }
                val adapter = AdvertSectionAdapter(
                    sectionClickListener,
                    recycledViewPool,
                    adsManager,
                    contentSettings,
                    onAdLoadIsOver,
                    showAds,
                )
                recyclerView.setAdapter(adapter)
                adapter.setItems(advertSection.items)
                adapter.notifyDataSetChanged()
            }
            // Restores the card position saved for this row, for example a row at adapter position
            // 3 scrolls back to the card saved under key 3.
            recyclerView.scrollToPosition(listStateController.getPosition(adapterPosition))
        }
    }
}
