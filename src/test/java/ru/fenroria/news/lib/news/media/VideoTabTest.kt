/*
 * Drives the launcher's video tab under Robolectric against the stub server and checks what the
 * video pager and its pages show. The first test selects the video tab through the bottom
 * navigation and polls the main looper until the pager's adapter has items. It then reads the
 * caption views, switches pages and taps the article link, finding the article screen inside the
 * video tab's container. The second test adds an iframe page by hand and inspects the HTML its
 * WebView was last given. setUp calls MediaRepositoryImpl.reset before each test, so every test
 * starts from that repository's reset state.
 */
package ru.fenroria.news.lib.news.media

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.lib.news.presentation.ui.fragment.IframeVideoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.YouTubePlayerFragment
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import unnamed.TabType
import unnamed.MediaRepositoryImpl

/** The video tab of the launcher shows the stand-in's videos of the day, one player page each, with their article's link. */
@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    companion object {
        /** Before the application is made, so the app's API clients are built on the stand-in's address. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Before
    fun setUp() {
        MediaRepositoryImpl.reset()
    }

    @Test
    fun videoTabShowsTheVideosOfTheDayWithTheirPlayers() {
        // setup() takes the activity through creation and resume, so the bottom navigation exists
        // before an item is selected on it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_video
        // Idling the main looper runs the fragment transactions that the tab switch posted.
        shadowOf(Looper.getMainLooper()).idle()
        // The VideoFragment is a child of one of the activity's top-level fragments, so the search
        // goes one level down into each child fragment manager; single() fails if the tab shows no
        // VideoFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<VideoFragment>().single()
        val pager = fragment.requireView().findViewById<ViewPager2>(ru.fenroria.news.lib.news.R.id.videoPager)!!
        // Media loads off the main thread, so the test polls up to 100 rounds, 50 ms apart (about
        // 5 seconds), idling the looper each round to deliver results. return@repeat only ends the
        // current round, so once items arrive the remaining rounds just idle without sleeping.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((pager.adapter?.itemCount ?: 0) > 0) return@repeat
            Thread.sleep(50)
        }
        // A final idle lets the pages bound to the loaded items attach before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // data/media.json's three videos, newest first; the first is on screen with its author and caption
        assertEquals(3, pager.adapter!!.itemCount)
        val view = fragment.requireView()
        // The caption is trimmed before comparing, so whitespace around the view's text does not
        // matter; the author line is compared as the whole string, prefix included.
        assertEquals("Источник: Иван Петров", view.findViewById<TextView>(ru.fenroria.news.lib.news.R.id.imageAuthor)!!.text.toString())
        assertEquals("Ледоход на Оби сняли с Коммунального моста", view.findViewById<TextView>(ru.fenroria.news.lib.news.R.id.imageCaption)!!.text.toString().trim())
        // a YouTube link plays in the YouTube player (by its id), another link in the iframe page
        val pages = fragment.childFragmentManager.fragments
        // first() picks the first YouTubePlayerFragment among the pager's child pages, which is
        // the page for item 0.
        assertEquals("stubVideo01", pages.filterIsInstance<YouTubePlayerFragment>().first().videoId)
        // With smoothScroll false the page changes at once, so one idle is enough to create the
        // second page.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one iframe page must exist once item 1 is current.
        assertEquals(1, fragment.childFragmentManager.fragments.filterIsInstance<IframeVideoFragment>().size)
        assertEquals("Экскурсия по стройке станции метро", view.findViewById<TextView>(ru.fenroria.news.lib.news.R.id.imageCaption)!!.text.toString().trim())

        // "Читать новость" under the first video opens its article (1001) in the video tab
        pager.setCurrentItem(0, false)
        // Back on item 0 the caption views show the first video again, so the link tapped next
        // belongs to that video.
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<TextView>(ru.fenroria.news.lib.news.R.id.news_link)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The article opens inside the video tab's own container, found by the tag TabType.Video
        // gives, not in the activity's fragment manager.
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Video.containerTag) as TabContainerFragment
        assertEquals(1001L, (tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsDetailsFragment).newsId)
    }

    @Test
    fun anIframeVideoFillsTheScreenBelowTheStatusBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow adds the page synchronously to the activity's content view, outside any tab.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, IframeVideoFragment.create("<iframe src=\"https://video.example/1\" width=## height=##></iframe>"))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.supportFragmentManager.fragments.filterIsInstance<IframeVideoFragment>().single()
            .requireView().findViewById<WebView>(ru.fenroria.news.lib.news.R.id.webView)!!
        // The expected size is in dp. For example, a 1080x1920 px screen at density 2.0 gives a
        // width of 540 and a height of 960 − 24 = 936. Per the test's name, the 24 dp removed from
        // the height is the status bar.
        val metrics = activity.resources.displayMetrics
        val width = (metrics.widthPixels / metrics.density).toInt()
        val height = metrics.heightPixels / metrics.density - 24
        // lastLoadData is the shadow's record of the WebView's last loadData call, and its full
        // HTML is the failure message. The height is truncated only after 24 is subtracted from
        // the float value.
        assertTrue(shadowOf(webView).lastLoadData.data, "width=$width height=${height.toInt()}>" in shadowOf(webView).lastLoadData.data)
    }
}
