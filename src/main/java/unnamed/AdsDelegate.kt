/*
 * Shows the forecast list's ad row. The delegate inflates a frame holder, and binding registers
 * that holder with AdsStorage and asks the storage to load. onAdLoaded then puts a native banner
 * into the frame.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import com.yandex.mobile.ads.common.AdRequestError
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.weather.R

/**
 * The ad row among a city's forecast days: it takes a native ad of the list block from the shared
 * pool when one loads; with ads switched off the row stays empty.
 */
class AdsDelegate(
    private val adBlock: AdBlock,
    private val adsStorage: AdsStorage,
    private val adsEnabled: Boolean
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is AdPlaceholder

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AdHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_ad, parent, false) as FrameLayout)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // With ads off, or with a fallback block whose id is empty, no listener is added and no
        // load is requested, so the frame stays as inflated.
        if (!adsEnabled || adBlock.blockID.isEmpty()) return
        // The cast holds because onCreateViewHolder always returns an AdHolder.
        adsStorage.addListener(holder as AdHolder)
        adsStorage.loadAd()
    }

    class AdHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container), AdsStorage.AdListener {
        var ad: NativeAd? = null

        override fun onAdLoaded(ad: NativeAd) {
            this.ad = ad
            val bannerView = NativeBannerView(container.context)
            bannerView.setAd(ad)
            // Clearing first means the frame holds only one banner if the holder is handed a
            // second ad.
            container.removeAllViews()
            container.addView(bannerView)
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
    }
}
