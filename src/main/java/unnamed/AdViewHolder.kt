/*
 * Puts a banner ad into a RecyclerView row. When the holder is built, it finds the banner,
 * placeholder and banner container views. If the ad block has a non-empty unit ID, it sets an
 * inline size from the holder's width and height, attaches a listener and starts loading; if not,
 * it hides the container. The nested listener hides the placeholder when loading ends, collapses
 * the banner on failure and reports load, click and leave/return events to analytics. Impressions
 * go to EventBus with the block's place name and the holder's state as it is when the impression
 * fires.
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
import java.util.HashMap
import ru.fenroria.news.lib.core.R

class AdViewHolder(
        itemView: View,
        val adBlock: AdBlock,
        private val width: Int,
        private val height: Int
) : RecyclerView.ViewHolder(itemView) {

    // passed along with impression events
    private var state: Int = 1

    /**
     * The listener reads the state only when an impression arrives, so a value set after loading
     * starts is still used if set before that impression.
     */
    fun setState(state: Int) {
        this.state = state
    }

    /**
     * The placeholder and the banner layout come from findViewById and may be null when the row
     * layout lacks those IDs, so every use of them is a safe call.
     */
    class AdEventListener(
        private val placeholder: View?,
        private val banner: BannerAdView,
        private val bannerLayout: View?,
        private val bannerAd: BannerAdView,
        private val holder: AdViewHolder,
    ) : BannerAdEventListener {
        override fun onAdLoaded() {
            // The placeholder is also hidden on failure, so it is visible only while a request is
            // pending.
            placeholder?.hide()
            "onAdLoaded: ${banner.id}"
            AppMetrica.reportEvent(
                "AdsBannerDelegate",
                HashMap<String, Any>().apply { put("method", "onAdLoaded") }
            )
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            EventBus.log(adRequestError)
            val description = adRequestError.description
            "AdsBannerDelegate AdRequestError $description"

            placeholder?.hide()
            bannerLayout?.hide()
            // The container is hidden and the banner shrunk to 0 by 0 so the row collapses instead
            // of keeping empty space. If the view has no layout params yet, these two assignments
            // do nothing.
            bannerAd.layoutParams?.width = 0
            bannerAd.layoutParams?.height = 0
            bannerAd.requestLayout()
        }

        override fun onAdClicked() {
            "onAdClicked: ${banner.id}"
            AppMetrica.reportEvent(
                "BannerAdViewHolder",
                HashMap<String, Any>().apply { put("method", "onAdClicked") }
            )
        }

        override fun onLeftApplication() = AppMetrica.reportEvent(
            "AdsBannerDelegate",
            HashMap<String, Any>().apply { put("method", "onLeftApplication") }
        )

        override fun onReturnedToApplication() = AppMetrica.reportEvent(
            "BannerAdViewHolder",
            HashMap<String, Any>().apply { put("method", "onReturnedToApplication") }
        )

        override fun onImpression(data: ImpressionData?) {
            try {
                // Any exception thrown while logging the impression is caught here and not passed
                // back to the ad callback.
                EventBus.logImpression(data, AdType.BANNER, holder.adBlock.adPlaceName, holder.state)
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * The ad is requested once, when the holder is created, not each time it is bound. Any
     * exception during setup is caught and leaves the row as it was inflated.
     */
    init {

        try {

            val banner = itemView.findViewById<BannerAdView>(R.id.bannerView)
            val placeholder = itemView.findViewById<View>(R.id.viewBanner)
            val bannerLayout = itemView.findViewById<View>(R.id.banner_layout)


            // An empty blockID means no ad unit is set, so no request is made and the whole banner
            // area is hidden.
            if (adBlock.blockID.isNotEmpty()) {
                banner?.apply {
                    setAdUnitId(adBlock.blockID)
                    val test = BannerAdSize.inlineSize(banner.context, this@AdViewHolder.width, this@AdViewHolder.height)
                    setAdSize(test)
                    // The listener is attached before loadAd so that no load callback is missed.
                    setBannerAdEventListener(AdEventListener(placeholder, banner, bannerLayout, banner, this@AdViewHolder))

                    val adRequest = AdRequest.Builder().build()
                    loadAd(adRequest)
                }
            } else {
                bannerLayout?.hide()
            }
        } catch (e: Exception) {
            e.stackTrace.toString()
        }
    }

    companion object
}
