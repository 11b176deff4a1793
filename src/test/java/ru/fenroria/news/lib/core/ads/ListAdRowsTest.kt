/*
 * Builds single ad view holders by hand, outside any adapter, and checks how each row lays out
 * with an ad and without one. The small and large native holders each get their own
 * AdsStorageImpl, initialised with a block ID and a pool size of 1. The inline config supplies the
 * list, banner and top blocks. Reports posted on EventBus go into reports through a subscription
 * made in init; JUnit creates a new instance for each test, so each test's list starts empty. The
 * class runs with the plain Application, not the app's own.
 */
package ru.fenroria.news.lib.core.ads

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.fenroria.news.lib.core.R
import unnamed.AdViewHolder
import unnamed.AdsConfig
import unnamed.EventBus
import unnamed.LargeNativeAdBinding

/** A small native ad row and a banner row of a list, with an ad and without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListAdRowsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), ru.fenroria.news.R.style.AppTheme)
    /**
     * The list only serves as the parent for inflation, so rows get RecyclerView layout params. It
     * never gets an adapter.
     */
    private val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    private val config = AdsConfig.fromJson(
        """{"blocks":[
            {"blockID":"R-M-200-1","adPlaceName":"list","type":"native","nativeParameters":{"showDomain":false}},
            {"blockID":"R-M-200-2","adPlaceName":"banner","type":"banner"},
            {"blockID":"gone-block","adPlaceName":"top","type":"banner"}]}"""
    )
    private val reports = mutableListOf<EventBus.Report>()

    init {
        // The subscription lives as long as the instance, and reports reach the list once idle()
        // drains the main looper.
        EventBus.observe<EventBus.Report>().subscribe { reports.add(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With attachToRoot set to false, the row takes the list's layout params without being added
     * to it.
     */
    private fun row(layout: Int): View = LayoutInflater.from(context).inflate(layout, list, false)

    private fun smallRow(blockId: String): SmallNativeAdViewHolder {
        // A pool of one ad for the given block; for a block ID that is not served, the pool
        // reports a load error instead.
        val storage = AdsStorageImpl(context).apply { init(blockId, 1) }
        return SmallNativeAdViewHolder(row(R.layout.small_ads_native), storage, adBlock = config.listAdsConfig(), enabled = true)
    }

    @Test
    fun aSmallNativeRowShowsTheAdItGetsAndReportsItsImpression() {
        val holder = smallRow(config.listAdsConfig().blockID)
        holder.bind(4)
        idle()
        val view = holder.itemView
        // WRAP_CONTENT shows that the row let its height follow the bound ad's content.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.height)
        assertEquals("Sample advertiser", view.findViewById<TextView>(R.id.title)!!.text)
        // showDomain false in the list block's native parameters hides the domain container.
        assertEquals(View.GONE, view.findViewById<View>(R.id.domain_container)!!.visibility)
        // drop(2) skips the first two report values and compares the rest: the place name "list"
        // and the bound position 4.
        assertTrue(reports.any { it.kind == "impression" && it.values.drop(2) == listOf("list", 4) })
    }

    @Test
    fun aSmallNativeRowWithoutAnAdStaysCollapsed() {
        val holder = smallRow("no-such-block")
        holder.bind(1)
        idle()
        // Without an ad, the row keeps a layout height of 0, and the failure goes out as an error
        // report.
        assertEquals(0, holder.itemView.layoutParams.height)
        assertTrue(reports.any { it.kind == "error" })
    }

    @Test
    fun aBannerRowWithoutAnAdCollapses() {
        // (A had banner goes on to AppMetrica.reportEvent, which needs an activated AppMetrica.)
        val missing = AdViewHolder(row(R.layout.digest_item_banner), config.topBlock(), 320, 50)
        // No bind call is made: the banner holder starts loading on construction, so idling
        // afterwards delivers the failure for gone-block.
        idle()
        val banner = missing.itemView.findViewById<BannerAdView>(R.id.bannerView)!!
        assertEquals(0, banner.layoutParams.height)
        assertEquals(View.GONE, missing.itemView.findViewById<View>(R.id.banner_layout)!!.visibility)
        assertTrue(reports.any { it.kind == "error" })
    }

    @Test
    fun aLargeNativeCardBindsItsAdAndAClosedAdMakesWayForTheNext() {
        val storage = AdsStorageImpl(context).apply { init(config.listAdsConfig().blockID, 1) }
        var closed = 0
        val holder = LargeNativeAdViewHolder(
            LargeNativeAdBinding.inflate(LayoutInflater.from(context), list, false),
            { closed++ }, config.listAdsConfig(), storage, true
        )
        holder.bind(2)
        idle()
        val card = holder.itemView
        assertEquals("Sample advertiser", card.findViewById<TextView>(R.id.title)!!.text)
        // the ad is closed (the SDK's close call): the card asks the pool for the next one
        holder.closeNativeAd()
        idle()
        // The close callback ran exactly once.
        assertEquals(1, closed)
        // Two impressions at position 2 mean a second ad from the pool was bound into the same
        // card after the close.
        assertEquals(2, reports.count { it.kind == "impression" && it.values.drop(2) == listOf("list", 2) })
    }
}
