/*
 * Exercises the native-ad path without the app. An inline AdsConfig names the list, slider and top
 * blocks, an AdsStorage pool hands ads to its registered listeners, and NativeSliderAdController
 * loads a slider ad whose pages are bound into a NativeAdAdapter shown in a RecyclerView. Row
 * records each listener callback so the tests can count ads and error codes. Everything is
 * delivered on the main looper, so each step is followed by idle() before anything is asserted.
 */
package ru.fenroria.news.lib.core.ads

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.SliderAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AdsConfig
import unnamed.NativeAdAdapter
import unnamed.NativeSliderAdController
import unnamed.SliderAdListener

/** Native ads in the lists, from the ads config through the pool and the slider to bound rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val config = AdsConfig.fromJson(
        """{"cmsNativeId":"cms-1","blocks":[
            {"blockID":"R-M-100-1","adPlaceName":"list","type":"native","nativeParameters":{"size":"large"}},
            {"blockID":"R-M-100-2","adPlaceName":"slider","type":"native"},
            {"blockID":"not-a-block","adPlaceName":"top","type":"native"}]}"""
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Row only records what it receives: the ads that loaded and the error codes of failed
     * requests.
     */
    private class Row : AdsStorage.AdListener {
        val ads = mutableListOf<NativeAd>()
        val errors = mutableListOf<Int>()
        override fun onAdLoaded(ad: NativeAd) { ads.add(ad) }
        override fun onAdFailedToLoad(adRequestError: AdRequestError) { errors.add(adRequestError.code) }
    }

    @Test
    fun listRowsGetTheConfiguredBlocksAdsAndTheSliderBindsItsPages() {
        val storage = AdsComponent(context, config).adsStorage()
        val first = Row()
        val second = Row()
        // Two listeners share one pool, and each is expected to receive its own single ad.
        storage.addListener(first)
        storage.addListener(second)
        idle()
        assertEquals(1, first.ads.size)
        assertEquals(1, second.ads.size)
        assertEquals("cms-1", config.getCmsNativeId())

        val slider = NativeSliderAdController(context)
        val adapter = NativeAdAdapter(context, config.sliderBlock())
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // addView gives the list 400×2000 layout params. The later measure(400, 2000) passes raw
        // ints, which as MeasureSpecs mean UNSPECIFIED with those sizes.
        FrameLayout(context).addView(list, 400, 2000)
        slider.setBlockId(config.sliderBlock().blockID)
        slider.setListener(object : SliderAdListener.Listener {
            // The listener binds the slider's pages into the adapter as soon as the ad arrives,
            // inside the same idle().
            override fun onAdLoaded(sliderAd: SliderAd) =
                slider.bindAndAddAds(sliderAd, NativeAdViewBinder.Builder(NativeAdView(context)).build(), adapter)
            override fun onAdFailedToLoad() = Unit
        })
        slider.loadAd()
        idle()
        list.measure(400, 2000)
        list.layout(0, 0, 400, 2000)
        // The slider ad yields three pages, and the first is laid out at position 0.
        assertEquals(3, adapter.itemCount)
        val page = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sample advertiser", page.findViewById<TextView>(ru.fenroria.news.lib.core.R.id.title)!!.text)
    }

    @Test
    fun aBlockWithNoAdsTellsEveryWaitingRowAndAnEmptyBlockIsIgnored() {
        // This pool has size 0 and uses the top block's ID, which is not served.
        val storage = AdsStorageImpl(context).apply { init(config.topBlock().blockID, 0) }
        val rows = listOf(Row(), Row())
        rows.forEach(storage::addListener)
        idle()
        // Both rows expect the same two failures with code 4, because a failure reaches every row
        // that is still waiting.
        rows.forEach { assertEquals(listOf(4, 4), it.errors) }

        // The inline config defines no page block, and a pool for it neither loads nor fails, so
        // the row gets no callback at all.
        val idle = AdsStorageImpl(context).apply { init(config.pageBlock().blockID, 2) }
        val row = Row()
        idle.addListener(row)
        idle()
        assertTrue(row.ads.isEmpty() && row.errors.isEmpty())
    }
}
