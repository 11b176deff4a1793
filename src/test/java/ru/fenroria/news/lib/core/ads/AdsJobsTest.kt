/*
 * Drives the whole app under Robolectric: MainActivity is launched against StubServer, the tests
 * wait for the digest tab's RecyclerView, and they go from there to an article, a rubric news list
 * or a photo link to see where ads appear. State is shared through the app's default
 * SharedPreferences (region, ads switch, interstitial keys) and through AdsConfigStore, whose
 * refresh() stores the ads config before the screens that read it are built. digest() always
 * closes the previous activity first, so a test can relaunch and pick up a config that the first
 * launch fetched. waitFor polls the main looper with real sleeps, because network answers arrive
 * from other threads.
 */
package ru.fenroria.news.lib.core.ads

import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.fenroria.news.MainActivity
import ru.fenroria.news.texts
import ru.fenroria.news.NuevoApp
import ru.fenroria.news.R
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import unnamed.AdItem
import unnamed.AdsBannerItem
import unnamed.AdsConfigStore
import unnamed.AppGraph
import unnamed.EndlessListAdapter
import unnamed.FeedAdapter
import unnamed.FeedAdapter2
import unnamed.ListAdsItem
import unnamed.NavigationController
import unnamed.NewsListAdapter
import unnamed.ResourceProviderFactory
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
import unnamed.PreferencesFacade
import unnamed.TabType

/**
 * From the launcher: the digest's ad slots show the native ad of the feeds' ad block that the
 * news server's config names (data/ads.json, fetched by the digest and used from the next screen
 * on); with ads off there are none; a news list has an ad slot after its 5th news; a photo link
 * opened from the digest shows the interstitial, the next one waits the config's interval, and a
 * commercial article gets none.
 */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves the whole class, and it is started before any activity is built,
            // because the launch fetches from it.
            StubServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as NuevoApp
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private var launched: ActivityController<MainActivity>? = null

    @After
    fun closeActivity() {
        // The chain is null-safe, so a test that never launched has nothing to tear down; idle()
        // then runs the callbacks of pause, stop and destroy.
        launched?.pause()?.stop()?.destroy()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // This is a 10-second wall-clock limit. On timeout the loop just ends without failing, and
        // the caller's own assertion reports what is missing.
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            idle()
            // Sleeping between idles gives background threads time to post their results to the
            // main looper.
            Thread.sleep(20)
        }
        idle()
    }

    /** Opens the launcher (closing an earlier one) and waits for the digest's rows. */
    private fun digest(): DigestFragment {
        closeActivity()
        // Region 54 is written with commit(), which is synchronous, before launch, so the activity
        // reads it as it starts.
        prefs.edit().putInt(PreferencesFacade.KEY_REGION, 54).commit()
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The digest lives in the child manager of the tab container found by its tag, not
        // directly in the activity's fragment manager.
        val tab = launched!!.get().supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        val fragment = tab.childFragmentManager.findFragmentById(R.id.tab_container) as DigestFragment
        // The test waits until the adapter holds at least 5 rows; a null adapter counts as 0.
        waitFor { (list(fragment).adapter?.itemCount ?: 0) >= 5 }
        return fragment
    }

    private fun list(fragment: DigestFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!

    /** The first ad slot's row (a list's slot, or what [isAd] takes), scrolled into view. */
    private fun firstAdRow(list: RecyclerView, isAd: (Any) -> Boolean = { it is ListAdsItem }): RecyclerView.ViewHolder {
        // The digest uses FeedAdapter. Any list whose adapter is not a FeedAdapter must be an
        // EndlessListAdapter, or the cast throws ClassCastException.
        val items = (list.adapter as? FeedAdapter)?.currentItems() ?: (list.adapter as EndlessListAdapter).items
        val position = items.indexOfFirst(isAd)
        assertTrue("no ad slot in the digest", position >= 0)
        list.scrollToPosition(position)
        // The scroll only takes effect on the next layout pass, so the holder at that position
        // appears only after some idles.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun theDigestShowsANativeAdCardInItsSlotWhenAdsAreOn() {
        // first run: no ads config yet, so the slot gets no ad and takes no space; the digest fetches the config
        val first = list(digest())
        // waitFor never fails by itself, so the zero height is first waited for and then asserted:
        // with no stored config the slot gets no ad.
        waitFor { firstAdRow(first).itemView.height == 0 }
        assertEquals(0, firstAdRow(first).itemView.height)
        // A non-empty banner block ID shows that the config fetched during this first launch has
        // been stored.
        waitFor { AdsConfigStore.of(app).config().bannerAdsConfig().blockID.isNotEmpty() }

        // The second launch reads the stored config, so the same slot now gets the native ad and
        // takes height.
        val list = list(digest())
        val title = { firstAdRow(list).itemView.findViewById<TextView>(ru.fenroria.news.lib.core.R.id.title)?.text?.toString() }
        waitFor { title() == "Sample advertiser" }
        assertEquals("Sample advertiser", title())
        assertTrue(firstAdRow(list).itemView.height > 0)
    }

    @Test
    fun anArticleFromTheDigestShowsItsBannerBlockAndAnAdAmongItsLivePosts() {
        // The config is stored before launch, so the article and its ad rows read it from the
        // start.
        assertTrue(AdsConfigStore.of(app).refresh())
        val tab = digest().parentFragment as TabContainerFragment
        val digest = list(tab.childFragmentManager.findFragmentById(R.id.tab_container) as DigestFragment)
        // firstNotNullOf scrolls one position at a time until a visible NewsViewHolder carries
        // that headline. The holder is matched by its class's simpleName, and
        // NoSuchElementException is thrown if no position matches.
        val row = (0 until digest.adapter!!.itemCount).firstNotNullOf { position ->
            digest.scrollToPosition(position)
            idle()
            // the news row (the hot news strip above shows the title too)
            (0 until digest.childCount).map { digest.getChildAt(it) }
                .firstOrNull { digest.getChildViewHolder(it).javaClass.simpleName == "NewsViewHolder" && "Мосты разведут раньше обычного" in texts(it) }
        }
        // The click navigates inside the same tab container, where the next line looks for
        // NewsDetailsFragment.
        row.performClick()
        idle()
        val article = (tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsDetailsFragment)
            .requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        // Once an AdItem is among the article adapter's items, the ad rows have been merged into
        // the article.
        waitFor { (article.adapter as FeedAdapter2).items.any { it is AdItem } }
        // the body's banner block: the stand-in's banner of the config's text-ad block
        val banner = { texts(firstAdRow(article) { it is AdsBannerItem }.itemView) }
        waitFor { "Ad · R-M-300-5" in banner() }
        assertTrue(banner().toString(), "Ad · R-M-300-5" in banner())
        // after the first live post: the native ad of the middle block
        val native = { firstAdRow(article) { it is AdItem }.itemView.findViewById<TextView>(ru.fenroria.news.lib.core.R.id.title)?.text?.toString() }
        waitFor { native() == "Sample advertiser" }
        assertEquals("Sample advertiser", native())
    }

    @Test
    fun theNewsListShowsTheListBlocksAdAfterItsFifthNews() {
        assertTrue(AdsConfigStore.of(app).refresh())
        val tab = digest().parentFragment as TabContainerFragment
        ResourceProviderFactory.create(tab.requireContext())
            .openRubric(tab.getRouter(), NavigationController.RubricParams("Все новости", rubric = ""))
        idle()
        val list = (tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsListFragment)
            .requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!!
        waitFor { (list.adapter as NewsListAdapter).items.any { it is ListAdsItem } }
        // Index 5 means five news rows at positions 0 to 4, followed by the slot.
        assertEquals(5, (list.adapter as NewsListAdapter).items.indexOfFirst { it is ListAdsItem })
        val title = { firstAdRow(list).itemView.findViewById<TextView>(ru.fenroria.news.lib.core.R.id.title)?.text?.toString() }
        waitFor { title() == "Sample advertiser" }
        assertEquals("Sample advertiser", title())
    }

    @Test
    fun withAdsOffTheDigestHasNoAdSlot() {
        assertTrue(AdsConfigStore.of(app).refresh())
        // Ads are switched off after the config is stored, so only the preference keeps the slots
        // out of the list.
        prefs.edit().putBoolean(PreferencesFacade.KEY_ADS_ENABLED, false).commit()
        val items = (list(digest()).adapter as FeedAdapter).currentItems()
        assertTrue(items.none { it is ListAdsItem })
    }

    @Test
    fun aPhotoLinkFromTheDigestShowsTheInterstitialAndTheNextWaitsTheInterval() {
        // a run after the first one (the ads config stored, the version seen)
        assertTrue(AdsConfigStore.of(app).refresh())
        // Storing app.baseUrl under version_interstitial marks this version as already seen.
        prefs.edit().putString("version_interstitial", app.baseUrl).commit()
        val fragment = digest()
        // start is taken before the click, so a stored data_interstitial greater than start proves
        // a show happened in this test.
        val start = System.currentTimeMillis()

        fragment.presenter.onMenuLinkClicked("${app.appModule.apiBaseUrl}photo/1002/", "Фото дня")
        // data_interstitial holds the time from which the next interstitial is allowed. For
        // example, start = 1_000_000 gives a stored value of at least 1_180_000.
        waitFor { prefs.getLong("data_interstitial", 0) > start }
        val nextAllowed = prefs.getLong("data_interstitial", 0)
        // shown: the next one waits the config's 180 seconds
        assertTrue(nextAllowed >= start + 180_000)

        fragment.presenter.onMenuLinkClicked("${app.appModule.apiBaseUrl}photo/1003/", "Фото дня")
        // The expected outcome is that nothing changes, so a fixed 25 rounds of idle plus 20 ms
        // (about half a second) stands in place of waitFor.
        repeat(25) { idle(); Thread.sleep(20) }
        // The timestamp is unchanged because the second link came within the interval, so nothing
        // was shown and no new time was written.
        assertEquals(nextAllowed, prefs.getLong("data_interstitial", 0))
    }

    @Test
    fun noInterstitialForACommercialArticle() {
        assertTrue(AdsConfigStore.of(app).refresh())
        prefs.edit().putString("version_interstitial", app.baseUrl).commit()
        val fragment = digest()
        (app.getComponent() as AppGraph).news.newsStorage
            .updateNewsDetails(NewsDetailsStoredObject().apply { id = 4242; isCommercial = true })

        fragment.presenter.onMenuLinkClicked("${app.appModule.apiBaseUrl}photo/4242/", "Фото дня")
        repeat(25) { idle(); Thread.sleep(20) }
        // 0 is the default for a key that was never written, so no interstitial was shown at any
        // point.
        assertEquals(0L, prefs.getLong("data_interstitial", 0))
    }
}
