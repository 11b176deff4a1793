/*
 * Builds a one-row RecyclerView whose ListDelegationAdapter hands a ListAdsItem to
 * AdsAdapterDelegate, which is fed by the pool of an AdsComponent built from an inline ads config,
 * and then checks the row the list lays out. The block ID in the config decides the case: a block
 * that gets an ad fills the row, and an unknown block leaves it collapsed. Each call of adRow
 * makes its own config, pool, adapter and list, so the two tests share no state.
 */
package ru.fenroria.news.lib.core.ads

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.core.R
import unnamed.AdsAdapterDelegate
import unnamed.AdsConfig
import unnamed.FeedEntry
import unnamed.ListAdsItem

/**
 * An ad slot of a news list (a ListAdsItem row of AdsAdapterDelegate, with the app's ads pool of
 * the list block): it shows the native ad the ads service gives, and takes no space without one.
 */
@RunWith(RobolectricTestRunner::class)
class AdsAdapterDelegateTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The themed context lets rows inflate views that read theme attributes, which the bare
     * application context would not resolve against AppTheme.
     */
    private val context = ContextThemeWrapper(app, ru.fenroria.news.R.style.AppTheme)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun layout(list: RecyclerView) {
        // Exact 1080×4000 specs give the list a fixed size, so a collapsed row measures exactly 0
        // and a filled one more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** A list of one ad slot of the list block [blockId], drawn as a [size] native ad. */
    private fun adRow(blockId: String, size: String): View {
        val config = AdsConfig.fromJson(
            """{"blocks":[{"blockID":"$blockId","adPlaceName":"list","type":"native","nativeParameters":{"size":"$size"}}]}"""
        )
        // preload = 1 has the pool request one ad ahead, which is the ad the single slot takes.
        val ads = AdsComponent(app, config, preload = 1)
        val adapter = ListDelegationAdapter<List<FeedEntry>>(AdsAdapterDelegate(ads.adsStorage(), config.listAdsConfig(), true))
        adapter.items = listOf(ListAdsItem(3))
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        layout(list)
        // The first layout binds the row and starts the ad request, idle() runs the queued
        // main-thread callbacks that deliver the ad or the failure, and the second layout applies
        // the size the row then takes.
        idle()
        layout(list)
        return list.getChildAt(0)!!
    }

    @Test
    fun anAdSlotShowsTheNativeAdOfItsBlock() {
        val row = adRow("R-M-300-1", "large")
        assertEquals("Sample advertiser", row.findViewById<TextView>(R.id.title)!!.text)
        assertTrue(row.height > 0)
    }

    @Test
    fun anAdSlotWithoutAnAdTakesNoSpace() {
        val row = adRow("no-such-block", "small")
        // A collapsed slot sets its layout params' height to 0 and does not just measure small, so
        // both values are checked.
        assertEquals(0, row.layoutParams.height)
        assertEquals(0, row.height)
    }
}
