/*
 * Launches MainActivity under Robolectric against StubServer and works with the digest tab's
 * RecyclerView. Helpers pump the main looper and poll until the list has enough rows. rowShowing
 * scrolls row by row until a bound child shows the wanted text. The tests check the top news and
 * the weather row, that tapping a row or the supercover opens NewsDetailsFragment in the tab's own
 * container, and that an offline refresh shows the error label while the list stays.
 */
package ru.fenroria.news.lib.news

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.texts
import ru.fenroria.news.R
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import unnamed.PreferencesFacade
import unnamed.TabType

/**
 * The launcher's first tab is the digest: it shows the stand-in's digest (region 54's latest
 * news on top), and tapping a news opens its article on the tab's own router.
 */
@RunWith(RobolectricTestRunner::class)
class DigestTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Runs every task queued on the main looper. Rx results delivered there show up only after
     * this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 s and never fails by itself; the caller's next assertion does.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(20)
        }
        // A final idle flushes work that the last satisfied check may have queued.
        idle()
    }

    /** The digest tab with its list once the digest's rows are on screen. */
    private fun digest(): Pair<TabContainerFragment, RecyclerView> {
        // Region 54 is committed before the activity is built, so the digest requests that region.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt(PreferencesFacade.KEY_REGION, 54).commit()
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        val fragment = tab.childFragmentManager.findFragmentById(R.id.tab_container) as DigestFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        // At least five adapter items means the digest's sections are bound, not only a loading
        // row.
        waitFor { (list.adapter?.itemCount ?: 0) >= 5 }
        return tab to list
    }

    /** The list's row showing [text], scrolling the list down to it. */
    private fun rowShowing(list: RecyclerView, text: String): View {
        // Only attached children can be searched. The loop checks them, then scrolls one position
        // further and forces measure and layout at the list's current size, so the rows for that
        // position get bound before the next check.
        for (position in 0 until list.adapter!!.itemCount) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }?.let { return it }
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
        }
        // Reached when no position ever showed the text, so a missing row fails the test.
        throw AssertionError("no row shows $text")
    }

    @Test
    fun firstTabShowsTheDigestsNews() {
        val (_, list) = digest()
        val shown = texts(list)
        assertTrue(shown.toString(), "На набережной откроют новый каток" in shown)
        // the header's informer: the region's weather now, beside the top news (below the hot news and stories)
        rowShowing(list, "Новосибирск")
    }

    @Test
    fun tappingADigestNewsOpensItsArticleOnTheTabsRouter() {
        val (tab, list) = digest()
        val row = rowShowing(list, "Бюджет города на 2027 год принят в первом чтении")
        // the row is the first commit's NewsViewHolder (registered by the digest's news delegate)
        assertEquals("NewsViewHolder", list.getChildViewHolder(row).javaClass.simpleName)
        row.performClick()
        idle()
        // The article replaced the digest in the tab's child container, so navigation stayed
        // inside this tab.
        assertTrue(tab.childFragmentManager.findFragmentById(R.id.tab_container) is NewsDetailsFragment)
    }

    @Test
    fun theSupercoverShowsItsThemesArticlesAndOpensItsLeadArticle() {
        val (tab, list) = digest()
        val row = rowShowing(list, "Зима в городе")
        // the row is the first commit's NewsDigestViewHolder: the theme's first three articles of the region
        assertEquals("NewsDigestViewHolder", list.getChildViewHolder(row).javaClass.simpleName)
        // Each child of newsLayout is one record of the theme; the first text of each is its
        // title.
        val records = row.findViewById<ViewGroup>(R.id.newsLayout)!!
        assertEquals(listOf("Мосты разведут раньше обычного", "Театр покажет премьеру к Новому году", "Сборная области вышла в финал турнира"),
            (0 until records.childCount).map { texts(records.getChildAt(it)).first() })
        assertTrue(row.findViewById<View>(R.id.buttonShowAll)!!.isShown)
        // A click on the row itself, not on one of its records, opens the theme's lead article.
        row.performClick()
        idle()
        val article = tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsDetailsFragment
        // The article loads asynchronously, so the wait comes before the assertion.
        waitFor { "На набережной откроют новый каток" in texts(article.requireView()) }
        assertTrue("На набережной откроют новый каток" in texts(article.requireView()))
    }

    @Test
    fun aRefreshWhileOfflineKeepsTheDigestUnderTheNetworkErrorLabel() {
        val (tab, list) = digest()
        val fragment = tab.childFragmentManager.findFragmentById(R.id.tab_container) as DigestFragment
        val label = fragment.requireView().findViewById<TextView>(R.id.errorText)!!
        assertTrue(!label.isShown)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the app's connectivity check reports offline, so the refresh
        // below fails.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        fragment.refresh()
        waitFor { label.isShown }

        // The label shows the network_error string, and the rows from the first load are still on
        // screen.
        assertEquals(fragment.getString(R.string.network_error), label.text.toString())
        assertTrue(texts(list).toString(), "На набережной откроют новый каток" in texts(list))
    }
}
