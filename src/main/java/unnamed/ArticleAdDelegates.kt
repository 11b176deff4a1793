package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.SliderAd
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.SmallNativeAdViewHolder
import ru.fenroria.news.lib.news.R

/*
 * The ad places of FeedAdapter2, one row per place of the ads config (AdsConfig's top, middle,
 * bottom, side, slider, page and text-ad places): a row shows its place's block and takes no space
 * until an ad comes, or for good when the config leaves the place out or the reader is premium.
 */

/** The row of the ad place [place] (an AdsConfig place name). */
class ArticleAdItem(val place: String)

/** A native ad place: an ad of [adBlock] from its own [adsStorage], in the small native row. */
open class NativeAdPlaceDelegate(
    private val adsStorage: AdsStorage,
    private val adBlock: AdBlock,
    isPremium: Boolean
) : AdapterDelegate<List<Any>>() {

    private val enabled = !isPremium && adBlock.blockID.isNotEmpty()

    init {
        if (enabled) adsStorage.init(adBlock.blockID, 1)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        (items[position] as? ArticleAdItem)?.place == adBlock.adPlaceName

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SmallNativeAdViewHolder(parent.inflate(R.layout.small_ads_native), adsStorage, adBlock = adBlock, enabled = enabled)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val row = holder as SmallNativeAdViewHolder
        if (enabled) row.bind(position) else row.itemView.layoutParams.height = 0
    }
}

class AdsNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NativeAdPlaceDelegate(adsStorage, adBlock, isPremium)

class AdsMiddleNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NativeAdPlaceDelegate(adsStorage, adBlock, isPremium)

class AdsBottomNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NativeAdPlaceDelegate(adsStorage, adBlock, isPremium)

class AdsSideNativeDelegate(adsStorage: AdsStorage, adBlock: AdBlock, isPremium: Boolean) : NativeAdPlaceDelegate(adsStorage, adBlock, isPremium)

/** A banner place: the block's banner (BannerViewHolder, which takes the row's space away when none comes). */
open class BannerAdPlaceDelegate(private val adBlock: AdBlock) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        (items[position] as? ArticleAdItem)?.place == adBlock.adPlaceName

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BannerViewHolder(parent.inflate(R.layout.digest_item_banner), adBlock, BitmapUtils.pxToDp(parent.width) - 40,
            adBlock.bannerInfo()?.height()?.takeIf { it > 0 } ?: 120)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (adBlock.blockID.isNotEmpty()) (holder as BannerViewHolder).bindBanner(position) else holder.itemView.layoutParams.height = 0
    }
}

class AdsPageDelegate(adBlock: AdBlock) : BannerAdPlaceDelegate(adBlock)

/** The text-ad place, known by its block id alone. */
class AdsBlockIdDelegate(blockId: String, context: Context) : BannerAdPlaceDelegate(
    AdBlock(emptyList(), blockId, "", AdParameters(), BannerParameters(), null, "", AdsConfig.STRING)
)

/** The slider place: the block's slider of native ads (NativeSliderAdController) in a horizontal list. */
class AdsSliderDelegate(
    private val controller: SliderAdListener,
    private val adBlock: AdBlock
) : AdapterDelegate<List<Any>>() {

    init {
        controller.setBlockId(adBlock.blockID)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        (items[position] as? ArticleAdItem)?.place == adBlock.adPlaceName

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SliderHolder(parent.inflate(R.layout.details_item_ad_slider))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder.itemView.layoutParams.height = 0
        controller.setListener(holder as SliderHolder)
        controller.loadAd()
    }

    private inner class SliderHolder(view: View) : RecyclerView.ViewHolder(view), SliderAdListener.Listener, Recyclable {
        private val ads = NativeAdAdapter(view.context, adBlock)

        init {
            view.findViewById<RecyclerView>(R.id.adSliderList)!!.apply {
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = ads
            }
        }

        override fun onAdLoaded(sliderAd: SliderAd) {
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            controller.bindAndAddAds(sliderAd, NativeAdViewBinder.Builder(itemView as NativeAdView).build(), ads)
            itemView.requestLayout()
        }

        override fun onAdFailedToLoad() {}

        override fun recycle() = controller.removeListener(this)
    }
}
