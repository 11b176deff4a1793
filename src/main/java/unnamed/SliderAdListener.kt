/*
 * Contract for loading a slider of native ads for one ad block and reporting the outcome to a
 * listener. setBlockId names the block, loadAd starts the load, and bindAndAddAds puts a loaded
 * slider on screen.
 */
package unnamed

import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.SliderAd

/**
 * Loads a slider of native ads for one block and hands it to one listener at a time.
 */
interface SliderAdListener {

    fun setBlockId(blockId: String)

    fun setListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun loadAd()

    /** Binds the slider to its views and puts its ads into the pager's adapter. */
    fun bindAndAddAds(nativeAdUnit: SliderAd, nativeAdUnitView: NativeAdViewBinder, viewPagerAdapter: NativeAdAdapter)

    /**
     * Receives either the loaded SliderAd or a failure that carries no error detail.
     */
    interface Listener {
        fun onAdLoaded(sliderAd: SliderAd)

        fun onAdFailedToLoad()
    }
}
