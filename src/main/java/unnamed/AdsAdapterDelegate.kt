/*
 * Renders ad entries inside a feed list. isForViewType claims positions that hold a ListAdsItem.
 * onCreateViewHolder picks a large native, small native or banner holder from the shared AdBlock
 * configuration. onBindViewHolder then passes the item's ad to whichever of those holders it
 * receives.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.ads.LargeNativeAdViewHolder as NativeAdViewHolder
import ru.fenroria.news.lib.core.ads.SmallNativeAdViewHolder
import ru.fenroria.news.lib.news.R

class AdsAdapterDelegate(private val adsStorage: AdsStorage,
                         private val adBlock: AdBlock,
                         private val showLabel: Boolean) : AdapterDelegate<List<FeedEntry>>() {

    override fun isForViewType(items: List<FeedEntry>, position: Int): Boolean {
        return items[position] is ListAdsItem
    }

    override fun onBindViewHolder(items: List<FeedEntry>,
                                  position: Int,
                                  holder: RecyclerView.ViewHolder,
                                  payloads: List<Any>) {
        val item = items[position] as ListAdsItem
        // The when matches on the holder's runtime class, so a holder of any other type is left
        // unbound instead of failing.
        when(holder) {
            is NativeAdViewHolder -> holder.bind(item.ad())
            is SmallNativeAdViewHolder -> holder.bind(item.ad())
            is BannerViewHolder -> holder.bindBanner(item.ad())
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than "native" takes the banner branch.
        return if (this.adBlock.type() == "native") {
            // A native block must carry nativeInfo, or the !! throws.
            val nativeInfo = this.adBlock.nativeInfo()!!
            when (nativeInfo.size()) {
                NativeAdSize.LARGE -> NativeAdViewHolder(LargeNativeAdBinding.inflate(inflater, parent, false), adBlock = this.adBlock, adsStorage = this.adsStorage, enabled = this.showLabel)
                NativeAdSize.SMALL -> SmallNativeAdViewHolder(parent.inflate(R.layout.small_ads_native), this.adsStorage, adBlock = this.adBlock, enabled = this.showLabel)
            }
        } else { // banner
            // The width is the parent's width converted to dp, minus 40. A banner height of 0 is
            // replaced by 120: height 0 gives 120, and height 90 stays 90.
            BannerViewHolder(parent.inflate(R.layout.digest_item_banner),
                    this.adBlock,
                    BitmapUtils.pxToDp(parent.width) - 40,
                    if (this.adBlock.bannerInfo()!!.height() == 0) {
                        120
                    } else {
                        this.adBlock.bannerInfo()!!.height()
                    })
        }
    }
}
