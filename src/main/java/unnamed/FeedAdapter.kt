/*
 * Renders the feed as a RecyclerView list by registering one delegate per kind of section, then
 * filling the adapter's items from a FeedModel. bindModel replaces the items with what the layout
 * strategy builds from each model element, and the delegates later read those items through the
 * header and footer lookups. The shared recycled view pool, Glide request manager and list-state
 * controller go to the nested-list delegates. saveState and restoreState hand the bundle to that
 * same controller.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.core.ads.AdManager
import unnamed.ListStateHelper as ItemsContract

/**
 * Only layoutStrategy and listStateController are kept as properties; every other argument is used
 * by the delegates built in init.
 */
class FeedAdapter(recycledViewPool: RecyclerView.RecycledViewPool,
                  onSectionClickListener: SectionClickListener,
                  onWidgetClickListener: WidgetClickListener,
                  adsConfig: AdsConfig,
                  feedController: ItemsContract,
                  private val layoutStrategy: LayoutStrategy,
                  private val listStateController: ListStateController,
                  glide: RequestManager,
                  sharedElementObserver: SharedElementObserver,
                  onSharedViewChanged: (View?) -> Unit,
                  spanCount: Int,
                  hotNewController: HotNewController,
                  storiesController: StoriesController,
                  showAnalyticsAds: Boolean,
                  onAdLoadIsOver: () -> Unit,
                  context: Context) : BaseDelegateAdapter<Any, FeedModel>()
{

    init {
        // All delegates are created once, when the adapter is constructed, and the same
        // recycledViewPool, glide and listStateController instances go to every delegate that
        // takes them.
        delegatesManager().apply {
            addDelegate(HeaderSectionDelegate(onSectionClickListener))
            addDelegate(NewsSectionDelegate(recycledViewPool,
                onSectionClickListener,
                listStateController,
                glide,
                sharedElementObserver,
                onSharedViewChanged,
                spanCount))
            addDelegate(VideosSectionDelegate(recycledViewPool,
                onSectionClickListener,
                listStateController,
                glide,
                spanCount))
            // Unlike the news and videos delegates, the photos delegate gets 0 where they get
            // spanCount.
            addDelegate(PhotosSectionDelegate(recycledViewPool,
                onSectionClickListener,
                listStateController,
                glide,
                sharedElementObserver,
                onSharedViewChanged,
                0))
            addDelegate(AvatarSectionDelegate(ImageShape.CIRCLE, onSectionClickListener))
            addDelegate(MoreItemAdapterDelegate(onSectionClickListener))
            addDelegate(DividerSectionDelegate(onSectionClickListener))
            addDelegate(WeatherSectionDelegate(onSectionClickListener, glide, context))
            // The lambda reads the adapter's items at the moment the delegate calls it, so it sees
            // the list built by the latest bindModel call rather than the list at construction
            // time.
            addDelegate(PositionalSectionDelegate(spanCount, onSectionClickListener, glide) { position ->
                hasHeaderAbove(position)
            })
            // The two horizontal delegates, the banner delegate and TopNewsAdapter each get their
            // own AdManager built from the application context rather than sharing one. Only the
            // banner delegate's manager is initialised here, with the banner block ID, and that
            // delegate is cast unchecked to AdapterDelegate<List<Any>> so the manager will accept
            // it.
            addDelegate(HorizontalSectionDelegate(recycledViewPool,
                onSectionClickListener,
                listStateController,
                glide,
                spanCount,
                AdManager(context.applicationContext),
                adsConfig.listAdsConfig(),
                onAdLoadIsOver,
                showAnalyticsAds))
            addDelegate(HorizontalAdSectionDelegate(recycledViewPool,
                onSectionClickListener,
                listStateController,
                glide,
                spanCount,
                AdManager(context.applicationContext),
                adsConfig.listAdsConfig(),
                onAdLoadIsOver,
                showAnalyticsAds))
            addDelegate(TextSectionDelegate(onSectionClickListener))
            addDelegate(DigestSectionDelegate(onWidgetClickListener, listStateController, sectionType = FeedSectionType.DIGEST))
            addDelegate(ImageSectionDelegate(onSectionClickListener,{ position -> hasFooterBelow(position) },glide, spanCount))
            // The digest's ad slots (ListAdsItem): the feeds' banner place, drawn by the ads delegate.
            @Suppress("UNCHECKED_CAST")
            addDelegate(AdsAdapterDelegate(AdManager(context.applicationContext).apply { init(adsConfig.bannerAdsConfig().blockID, 1) },
                    adsConfig.bannerAdsConfig(), showAnalyticsAds) as AdapterDelegate<List<Any>>)
            addDelegate(TopNewsAdapter(onSectionClickListener,
                    AdManager(context.applicationContext),
                glide,
                spanCount,
                recycledViewPool,
                listStateController,
                adsConfig.bannerAdsConfig(),
                showAnalyticsAds,
                onAdLoadIsOver))
            addDelegate(ClusterSectionDelegate(onSectionClickListener, glide, spanCount))
            addDelegate(SpaceSectionDelegate(onSectionClickListener))
            addDelegate(FeedSectionDelegate(onSectionClickListener ,listStateController, feedController, glide))
            addDelegate(HotNewSectionDelegate(onSectionClickListener, hotNewController))
            addDelegate(StoriesSectionDelegate(onSectionClickListener, storiesController))
        }
    }

    // True for the first item or when the previous item (plain or wrapped) is a header
    private fun hasHeaderAbove(position: Int): Boolean {
        // Position 0 short-circuits before items[-1] could be read. For example, at position 3,
        // where items[2] is a FeedItemWrapper whose feedEntry() is a HeaderBlock, this returns
        // true.
        return position == 0 || (items[position - 1] is HeaderBlock || (items[position - 1] as? FeedItemWrapper)?.feedEntry() is HeaderBlock)
    }

    // True when the next item (plain or wrapped) is a footer
    private fun hasFooterBelow(position: Int): Boolean {
        // The bounds check stops the last item from indexing past the list: with 5 items, position
        // 4 gives 4 + 1 < 5, which is false, so the result is false without a read.
        return if (position + 1 < items.size) {
            items[position + 1] is FooterBlock || (items[position + 1] as? FeedItemWrapper)?.feedEntry() is FooterBlock
        } else false
    }

    fun saveState(outState: Bundle?) {
        // Any exception from the controller is swallowed, so a failed save is silent and the
        // caller carries on.
        try {
            listStateController.save(outState)
        } catch (ignored: Exception) {
        }

    }

    fun restoreState(savedInstanceState: Bundle?) {
        // As with saving, a bundle that makes the controller throw is ignored, and the lists keep
        // their current state.
        try {
            listStateController.restore(savedInstanceState)
        } catch (ignored: Exception) {
        }
    }

    override fun bindModel(model: FeedModel) {
        // Items are replaced, not merged. The list is cleared first, then each model element is
        // expanded by layoutStrategy into items appended in element order. An empty elements list
        // leaves the adapter empty.
        items.clear()

        model.elements.forEach {
            items.addAll(layoutStrategy.build(it))
        }
    }
}
