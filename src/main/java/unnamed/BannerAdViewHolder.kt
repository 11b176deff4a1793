/*
 * Shows an inline Yandex banner inside a RecyclerView item. updateWidth stores a width and calls
 * loadBannerAd, which sizes the banner, attaches an event listener and starts the request. The
 * listener then shows or hides the placeholder view, the layout and the divider, and reports
 * events to AppMetrica. Every view lookup is nullable, so each step is skipped when the inflated
 * layout lacks that view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica
import ru.fenroria.news.lib.core.R

class BannerAdViewHolder(
    itemView: View,
    val adBlock: AdBlock,
    private val position: Int,
    private val maxHeight: Int
) :
    RecyclerView.ViewHolder(itemView) {
    val bannerView: BannerAdView? = itemView.findViewById(R.id.bannerView)
    val viewBanner: View? = itemView.findViewById(R.id.viewBanner)
    val bannerLayout: View? = itemView.findViewById(R.id.banner_layout)
    val divider: View? = itemView.findViewById(R.id.divider)
    /**
     * Holds the result of the last loadBannerAd call, which is bannerView itself or null.
     */
    private var adView: BannerAdView? = null
    /**
     * Width passed to updateWidth and used only in impression reports; it stays 1 until
     * updateWidth runs.
     */
    private var adWidth: Int = 1

    /**
     * The divider is shown from the start and is hidden only if loading fails.
     */
    init {
        divider?.let { ViewUtils.show(it) }
    }

    private fun loadBannerAd(): BannerAdView? {
        bannerView?.apply {
            // This local shadows the adWidth field. A view not yet measured has width 0, so the
            // screen width in dp minus 80 is used instead; for example, a 392 dp screen gives 312.
            var adWidth: Int = BitmapUtils.pxToDp(this.width)
            if (adWidth == 0) adWidth = (BitmapUtils.pxToDp(resources.displayMetrics.widthPixels)) - 80

            setAdUnitId(adBlock.getBlockId())
            // The inline size lets the banner grow up to the maxHeight passed to the constructor.
            setAdSize(BannerAdSize.inlineSize(context, adWidth, maxHeight))

            setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    viewBanner?.let { ViewUtils.hide(it) }
                    divider?.let { ViewUtils.show(it) }
                    AppMetrica.reportEvent(
                        "AdsBannerDelegate",
                        hashMapOf<String, Any>("method" to "onAdLoaded")
                    )
                }

                // On failure the whole banner area is hidden and the banner view is shrunk to zero
                // width and height, so the row takes no space.
                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    adRequestError.reportError()
                    viewBanner?.let { ViewUtils.hide(it) }
                    bannerLayout?.let { ViewUtils.hide(it) }
                    divider?.let { ViewUtils.hide(it) }
                    // The layoutParams changes take effect only after the requestLayout call
                    // below.
                    bannerView?.layoutParams?.width = 0
                    bannerView?.layoutParams?.height = 0
                    bannerView?.requestLayout()
                }

                // The report uses the adWidth field set by updateWidth, not the width computed
                // during loading. Any exception is swallowed, so a reporting error cannot escape
                // the callback.
                override fun onImpression(impressionData: ImpressionData?) {
                    try {
                        impressionData.reportImpression(
                            AdType.BANNER,
                            adBlock.getAdPlaceName(),
                            this@BannerAdViewHolder.adWidth
                        )
                    } catch (e: Exception) {
                        // impression reporting failures are ignored
                    }
                }

                override fun onAdClicked() {
                    AppMetrica.reportEvent(
                        "BannerAdViewHolder",
                        hashMapOf<String, Any>("method" to "onAdClicked")
                    )
                }

                override fun onLeftApplication() {
                    AppMetrica.reportEvent(
                        "AdsBannerDelegate",
                        hashMapOf<String, Any>("method" to "onLeftApplication")
                    )
                }

                override fun onReturnedToApplication() {
                    AppMetrica.reportEvent(
                        "BannerAdViewHolder",
                        hashMapOf<String, Any>("method" to "onReturnedToApplication")
                    )
                }
            })
            this.loadAd(AdRequest.Builder().build())
        }
        return bannerView
    }

    /**
     * Each call starts a new ad request on the same banner view and replaces its listener.
     */
    fun updateWidth(adWidth: Int) {
        this.adWidth = adWidth
        adView = loadBannerAd()
    }

}
