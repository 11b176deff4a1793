/*
 * Loads slider ads and forwards the outcome to one listener. setBlockId must run first with a
 * non-empty id: it builds the request configuration and loader and registers this object for load
 * callbacks. Until then, setListener, removeListener and loadAd do nothing. Load results, whether
 * loaded or failed, go to the current listener if one is set. bindAndAddAds then binds a loaded ad
 * and gives its native ads to an adapter.
 */
package unnamed

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.SliderAd
import com.yandex.mobile.ads.nativeads.SliderAdLoadListener
import com.yandex.mobile.ads.nativeads.SliderAdLoader

class NativeSliderAdController(applicationContext: Context) : SliderAdListener, SliderAdLoadListener {
    /**
     * Stays empty until a non-empty id is set; the listener methods check it before doing
     * anything.
     */
    private var blockId: String = ""
    private val context = applicationContext
    private var requestConfiguration: NativeAdRequestConfiguration? = null
    private var loader: SliderAdLoader? = null
    private var listener: SliderAdListener.Listener? = null

    override fun setBlockId(blockId: String) {
        // An empty id is ignored, which keeps any earlier configuration and loader.
        if (blockId.isEmpty()) return

        this.blockId = blockId

        requestConfiguration = NativeAdRequestConfiguration.Builder(blockId).build()

        loader = SliderAdLoader(context).also {
            it.setSliderAdLoadListener(this)
        }
    }

    override fun removeListener(listener: SliderAdListener.Listener) {
        if (blockId.isEmpty()) return
        this.listener = null
    }

    override fun bindAndAddAds(
        nativeAdUnit: SliderAd,
        nativeAdUnitView: NativeAdViewBinder,
        viewPagerAdapter: unnamed.NativeAdAdapter
    ) {
        bindAd(nativeAdUnit, nativeAdUnitView)
        addAdsToAdapter(nativeAdUnit, viewPagerAdapter)
    }

    override fun setListener(listener: SliderAdListener.Listener) {
        if (blockId.isEmpty()) return
        this.listener = listener
    }

    override fun loadAd() {
        requestConfiguration?.let {
            loader?.loadSlider(it)
        }
    }

    override fun onSliderAdFailedToLoad(error: AdRequestError) {
        listener?.onAdFailedToLoad()
    }

    override fun onSliderAdLoaded(sliderAd: SliderAd) {
        listener?.onAdLoaded(sliderAd)
    }

    private fun bindAd(ad: SliderAd, binder: NativeAdViewBinder) {
        // Exceptions from binding are caught and ignored, so bindAndAddAds still fills the adapter
        // afterwards.
        try {
            ad.bindSliderAd(binder)
        } catch (e: Exception) { }
    }

    private fun addAdsToAdapter(ad: SliderAd, adapter: unnamed.NativeAdAdapter) {
        adapter.setAds(ArrayList(ad.nativeAds))
    }
}
