/*
 * Fills the article list's two ad rows and gives every other ad place a row that claims nothing.
 * AdsMiddleNativeDelegate wraps an AdsAdapterDelegate for AdItem rows: that delegate creates the
 * holder, and this class picks the bind call by the holder's type. AdsBlockIdDelegate builds its
 * own BannerViewHolder around a bare AdBlock for AdsBannerItem rows. When either one is disabled,
 * it still claims its item and sets the row's height to zero, because the item keeps its position
 * in the list.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.LargeNativeAdViewHolder
import ru.fenroria.news.lib.core.ads.SmallNativeAdViewHolder
import ru.fenroria.news.lib.news.R

/*
 * The ad places of FeedAdapter2 (AdsConfig's top, middle, bottom, side, slider, page and text-ad
 * places). The article's list has two ad slots: the ads among a live article's posts (AdItem), which
 * the middle native place shows, and the server's banner block in the body (AdsBannerItem), which
 * the place known by its block id alone shows. The list holds no row of the other places, so they
 * claim none and load no ad.
 */

class AdsNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NoRowDelegate()

/**
 * The ads among a live article's posts ([AdItem]): the block's ad from its own [adsStorage] in the
 * lists' ad rows, as AdsAdapterDelegate draws a list's slot (a native block in the large or small
 * native row, any other as a banner). None for a premium reader or a block without an id: the slot
 * takes no space.
 */
class AdsMiddleNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : AdapterDelegate<List<Any>>() {

    /**
     * This is false for a premium reader and for a block whose id is empty. In either case every
     * AdItem row is collapsed instead of bound.
     */
    private val enabled = !isPremium && adBlock.blockID.isNotEmpty()

    /**
     * The storage is initialised for the block inside the constructor argument, so init runs
     * before AdsAdapterDelegate receives the storage. A disabled delegate passes the storage on
     * without calling init.
     */
    private val slots = AdsAdapterDelegate(adsStorage.apply { if (enabled) init(adBlock.blockID, 1) }, adBlock, enabled)

    /**
     * This claims every AdItem whether or not ads are enabled, so the row exists even when it is
     * collapsed.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is AdItem

    /**
     * The holder's type comes from AdsAdapterDelegate. The class doc names it as the large or
     * small native row, or a banner.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = slots.onCreateViewHolder(parent)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The item's own number, not the adapter position, selects which ad of the block the
        // holder shows.
        val number = (items[position] as AdItem).number
        when {
            // A height of zero keeps the position in the list but makes the row take no space.
            !enabled -> holder.itemView.layoutParams.height = 0
            // Only the three holder types below are bound. A holder of any other type is left as
            // it was created.
            holder is LargeNativeAdViewHolder -> holder.bind(number)
            holder is SmallNativeAdViewHolder -> holder.bind(number)
            holder is BannerViewHolder -> holder.bindBanner(number)
        }
    }
}

/**
 * The constructor arguments are not kept. As a NoRowDelegate this class claims no item, so it
 * never creates a row or loads an ad.
 */
class AdsBottomNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NoRowDelegate()

/**
 * Like the bottom place, this claims nothing and ignores its arguments.
 */
class AdsSideNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NoRowDelegate()

/**
 * The slider listener and the block are dropped, and no item is ever claimed.
 */
class AdsSliderDelegate(controller: SliderAdListener, adBlock: AdBlock) : NoRowDelegate()

/**
 * This claims no item, so the block is never read.
 */
class AdsPageDelegate(adBlock: AdBlock) : NoRowDelegate()

/**
 * The server's banner block in the article's body ([AdsBannerItem]): the banner of [blockId] in the
 * lists' banner row (BannerViewHolder, which takes the row's space away when none comes). A block
 * without an id keeps the slot empty.
 */
class AdsBlockIdDelegate(private val blockId: String, context: Context) : AdapterDelegate<List<Any>>() {

    /**
     * This is a bare block: only the id comes from the caller, and every other field is empty or a
     * default. BannerViewHolder reads its banner from this block.
     */
    private val adBlock = AdBlock(emptyList(), blockId, "", AdParameters(), BannerParameters(), null, "", AdsConfig.STRING)

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is AdsBannerItem

    /**
     * The banner size is the parent's width passed through pxToDp, minus 40, by 120. The width is
     * read once when the holder is created, so a holder that already exists is not resized when
     * the list's width changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BannerViewHolder(parent.inflate(R.layout.digest_item_banner), adBlock, BitmapUtils.pxToDp(parent.width) - 40, 120)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // This binds by the adapter position, unlike AdItem rows, which bind by their number. When
        // the block id is empty, the row collapses to zero height.
        if (blockId.isNotEmpty()) (holder as BannerViewHolder).bindBanner(position) else holder.itemView.layoutParams.height = 0
    }
}
