/*
 * Opens article 1003 in the digest tab of a launched MainActivity, scrolls its list to the footer
 * row and checks what that row shows and does. The activity is kept in a field so that each test's
 * activity is paused, stopped and destroyed afterwards. StubServer starts once per class and is
 * reset before each test, so vote counts start from the server's data each time. One test votes
 * online and waits for the counter to rise; the other removes the active network and waits for the
 * failure toast.
 */
package ru.fenroria.news.lib.news

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.FeedAdapter2
import unnamed.FooterItem
import unnamed.NewsDetailsParams
import unnamed.PreferencesFacade
import unnamed.Screens
import unnamed.TabType
import unnamed.newsDetails

/**
 * An article's footer (FooterDelegate in the article's list): its authors and tags, and the reader
 * votes: a tap on a reaction sends it to the server and the counter shows one more; offline the
 * vote fails and says so.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleFooterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class; reset() below returns its data to the initial state
            // before every test.
            StubServer.start()
        }
    }

    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun reset() = StubServer.reset()

    @After
    fun closeActivity() {
        // The safe calls make this a no-op when a test never launched the activity.
        launched?.pause()?.stop()?.destroy()
        idle()
    }

    /** Article 1003 (authors, a tag, two reactions) on the digest tab, scrolled to its footer. */
    private fun footer(): View {
        // commit() writes synchronously, so the region 54 is stored before the activity is built
        // and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt(PreferencesFacade.KEY_REGION, 54).commit()
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val tab = launched!!.get().supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        // Opens the article through the tab's router; idle() lets the fragment transaction run
        // before the fragment is looked up.
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(1003)))
        idle()
        val article = tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsDetailsFragment
        val list = article.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        var at = -1
        // Polls until the rows contain a FooterItem and stores its position in at; items may be
        // null until loaded, hence orEmpty().
        waitFor("the footer row") { at = (list.adapter as FeedAdapter2).items.orEmpty().indexOfFirst { it is FooterItem }; at >= 0 }
        // Scrolls so that the footer row is bound; the next wait polls until its view holder
        // exists at that position.
        list.scrollToPosition(at)
        var row: View? = null
        waitFor("the footer on screen") { row = list.findViewHolderForAdapterPosition(at)?.itemView; row != null }
        return row!!
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theFooterShowsTheAuthorsAndTagsAndATappedReactionCountsOneMore() {
        val row = footer()
        assertEquals("Анна Петрова", text(row, R.id.authors))
        assertEquals("футбол", (row.findViewById<android.view.ViewGroup>(R.id.labelsLayout)!!.getChildAt(0) as TextView).text.toString())
        assertEquals("3", text(row, R.id.likeCounter))

        row.findViewById<View>(R.id.likeButton)!!.performClick()
        waitFor("the new count") { text(row, R.id.likeCounter) == "4" }
    }

    @Test
    fun offlineAVoteFailsAndSaysSo() {
        val row = footer()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the app sees itself as offline when the vote is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        row.findViewById<View>(R.id.sadButton)!!.performClick()
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == row.context.getString(R.string.vote_fail) }
        // The sad counter keeps its starting value of 1, because the failed vote is not counted.
        assertEquals("1", text(row, R.id.sadCounter))
    }
}
