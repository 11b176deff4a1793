/*
 * Drives the Chartboost mediation adapters the way the ads SDK does and checks, in order, the
 * callbacks they report. Each adapter is created by reflection from its class name and given the
 * activity, a listener, local extras and the server map. The main looper is then idled so that
 * posted callbacks run. The listeners append one string per callback to events, and each test
 * compares the whole list, so a missing, extra or reordered callback fails it.
 */
package com.yandex.mobile.ads.mediation.chartboost

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.rewarded.MediatedReward
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Example: does the ads SDK's part (finds the adapter entries by class name, hands them the
 * network's settings, records what they report) and loads a banner, an interstitial and a
 * rewarded ad through the Chartboost adapter against the Chartboost stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the adapter is the ads SDK's plug-in, not the app's
class ChartboostAdapterExampleTest {
    /**
     * Shared by all three listeners; JUnit makes a new instance for each test, so each test starts
     * with an empty log.
     */
    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The settings the adapters receive as server data; the failing test overrides width and swaps
     * in separate app_id, app_signature and location keys.
     */
    private val server = mapOf("composite_id" to "app-1/signature-1/Home", "width" to "320", "height" to "50")

    /**
     * Because T is reified, the as T cast is checked, so a class that doesn't implement T throws
     * ClassCastException here.
     */
    private inline fun <reified T> adapter(name: String): T =
        Class.forName("com.yandex.mobile.ads.mediation.chartboost.$name").getDeclaredConstructor().newInstance() as T

    /**
     * Runs every task queued on the main looper; without it, posted callbacks would not arrive
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Yields e.g. "failed 2: Invalid banner size", the form the expected lists use.
     */
    private fun failed(error: MediatedAdRequestError) = events.add("failed ${error.code}: ${error.description}")

    private val bannerListener = object : MediatedBannerAdapter.MediatedBannerAdapterListener {
        // Kept so the test can attach the loaded banner and tap it.
        var view: View? = null
        override fun onAdLoaded(view: View) { this.view = view; events.add("banner loaded") }
        override fun onAdFailedToLoad(error: MediatedAdRequestError) { failed(error) }
        override fun onAdClicked() { events.add("banner clicked") }
        override fun onAdImpression() { events.add("banner impression") }
        override fun onAdLeftApplication() { events.add("banner left app") }
    }

    private val interstitialListener = object : MediatedInterstitialAdapter.MediatedInterstitialAdapterListener {
        override fun onInterstitialLoaded() { events.add("interstitial loaded") }
        override fun onInterstitialFailedToLoad(error: MediatedAdRequestError) { failed(error) }
        override fun onInterstitialShown() { events.add("interstitial shown") }
        override fun onInterstitialDismissed() { events.add("interstitial dismissed") }
        override fun onInterstitialClicked() { events.add("interstitial clicked") }
        override fun onInterstitialLeftApplication() { events.add("interstitial left app") }
        override fun onAdImpression() { events.add("interstitial impression") }
    }

    private val rewardedListener = object : MediatedRewardedAdapterListener {
        override fun onRewardedAdLoaded() { events.add("rewarded loaded") }
        override fun onRewardedAdFailedToLoad(error: MediatedAdRequestError) { failed(error) }
        override fun onRewardedAdShown() { events.add("rewarded shown") }
        override fun onRewardedAdDismissed() { events.add("rewarded dismissed") }
        override fun onRewardedAdClicked() { events.add("rewarded clicked") }
        override fun onRewardedAdLeftApplication() { events.add("rewarded left app") }
        override fun onAdImpression() { events.add("rewarded impression") }
        override fun onRewarded(reward: MediatedReward?) { events.add("rewarded reward") }
    }

    @Test
    fun loadsBannerInterstitialAndRewardedThroughTheAdapter() {
        val banner = adapter<MediatedBannerAdapter>("ChartboostBannerAdapter")
        assertEquals("chartboost", banner.adapterInfo.networkName)
        // user_consent goes in the local extras; the server map is the last argument.
        banner.loadBanner(activity, bannerListener, mapOf("user_consent" to true), server)
        idle()
        // The SDK puts the loaded view on screen: attached, the banner shows; a tap is a click.
        activity.setContentView(bannerListener.view)
        idle()
        ((bannerListener.view as ViewGroup).getChildAt(0)).performClick()

        val interstitial = adapter<MediatedInterstitialAdapter>("ChartboostInterstitialAdapter")
        interstitial.loadInterstitial(activity, interstitialListener, emptyMap(), server)
        idle()
        assertTrue(interstitial.isLoaded)
        // No idle follows this call, yet the expected list puts every interstitial event before
        // "rewarded loaded".
        interstitial.showInterstitial()

        val rewarded = adapter<MediatedRewardedAdapter>("ChartboostRewardedAdapter")
        rewarded.loadRewardedAd(activity, rewardedListener, emptyMap(), server)
        idle()
        rewarded.showRewardedAd()
        // onInvalidate adds nothing: the expected list ends with "rewarded dismissed" and has no
        // "rewarded clicked".
        banner.onInvalidate()

        assertEquals(
            listOf(
                "banner loaded", "banner impression", "banner clicked", "banner left app",
                "interstitial loaded", "interstitial shown", "interstitial impression", "interstitial dismissed",
                "rewarded loaded", "rewarded shown", "rewarded impression", "rewarded reward", "rewarded dismissed",
            ),
            events,
        )
    }

    @Test
    fun reportsTheErrorsOfRequestsWithNoAd() {
        // no credentials: an invalid request (2), told at once
        adapter<MediatedBannerAdapter>("ChartboostBannerAdapter").loadBanner(activity, bannerListener, emptyMap(), mapOf("location" to "Home"))
        // a banner wider than the screen fits no size
        adapter<MediatedBannerAdapter>("ChartboostBannerAdapter")
            .loadBanner(activity, bannerListener, emptyMap(), server + ("width" to "2000"))
        // a blank location: Chartboost finds no ad, which the adapter reports as no fill (4)
        val interstitial = adapter<MediatedInterstitialAdapter>("ChartboostInterstitialAdapter")
        // The blank location is the only failure that needs idle() to arrive, which is why it
        // comes last in the list.
        interstitial.loadInterstitial(activity, interstitialListener, emptyMap(),
            mapOf("app_id" to "app-1", "app_signature" to "signature-1", "location" to " "))
        idle()
        // Showing an interstitial that failed to load adds no event: the list holds only the three
        // failures.
        interstitial.showInterstitial()

        assertEquals(
            listOf(
                "failed 2: Invalid ad request parameters",
                "failed 2: Invalid banner size",
                "failed 4: No ad for a blank location",
            ),
            events,
        )
        assertTrue(!interstitial.isLoaded)
    }
}
