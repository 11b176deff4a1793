/*
 * Votes in article 1004's picture poll through the real UI. openPoll opens the article on the
 * digest tab's router, waits for an ImagesPollItem row and scrolls to it. It returns a function
 * that looks the row's view up again on each call, so a rebind after a vote does not leave a stale
 * view. Answers and results are nested RecyclerViews inside that row. StubServer is reset before
 * each test so its "imagesPollVotes" store starts empty, and the launched activity is torn down
 * after each test.
 */
package ru.fenroria.news.lib.news.media

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import unnamed.FeedAdapter2
import unnamed.ImagesPollItem
import unnamed.NewsDetailsParams
import unnamed.Screens
import unnamed.TabType
import unnamed.newsDetails

/**
 * A vote in an article's picture poll from the launcher: article 1004 opens on the digest
 * tab's router with poll 601; a tap on an answer's "Выбрать" votes through the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PicturePollTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun reset() = StubServer.reset()

    @After
    fun closeActivity() {
        // Pause, stop and destroy run in lifecycle order, and the idle then runs what teardown
        // posted before the next test starts.
        launched?.pause()?.stop()?.destroy()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Exceptions thrown by the condition count as false, because rows or holders may not exist
     * yet. After 10 s without success it throws with the description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The article's list, scrolled to the picture poll; the poll's row is asked for anew each time. */
    private fun openPoll(): () -> View {
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val tab = launched!!.get().supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(1004)))
        idle()
        val article = tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsDetailsFragment
        val list = article.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        waitFor("the picture poll") { (list.adapter as FeedAdapter2).items!!.any { it is ImagesPollItem } }
        val position = (list.adapter as FeedAdapter2).items!!.indexOfFirst { it is ImagesPollItem }
        list.scrollToPosition(position)
        idle()
        // Each call looks up the holder at the captured position again, and it throws if that row
        // has been scrolled off.
        return { list.findViewHolderForAdapterPosition(position)!!.itemView }
    }

    /**
     * Returns the answer at the given adapter position in the nested answer list; it throws if
     * that answer is not bound.
     */
    private fun answer(poll: View, index: Int): View =
        poll.findViewById<RecyclerView>(R.id.recyclerAnswer)!!.findViewHolderForAdapterPosition(index)!!.itemView

    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun tappingAPictureVotesAndItsResultsShowTheCounts() {
        val poll = openPoll()
        // Waiting on the third answer's label ensures all three answers are bound before anything
        // is tapped.
        waitFor("the three answers") { text(answer(poll(), 2), R.id.texViewSelected) == "Выбрать" }
        assertEquals("Какой спектакль вы ждёте больше всего?", text(poll(), R.id.pollTitle))

        answer(poll(), 1).findViewById<View>(R.id.texViewSelected)!!.performClick()

        waitFor("the chosen answer") { text(answer(poll(), 1), R.id.texViewSelected) == "Вы выбрали" }
        // Exactly one vote reached the server, and the answer at position 1 sends choice id "2".
        // The id comes from the poll's data, not from the position.
        assertEquals("2", StubServer.data.store("imagesPollVotes").single().get("choiceId").asString)
        // Tapping the chosen answer's message view brings up the results list inside the same row.
        answer(poll(), 1).findViewById<View>(R.id.texViewMessage)!!.performClick()
        idle()

        val results = poll().findViewById<RecyclerView>(R.id.recyclerResultPoll)!!
        waitFor("the results") { results.findViewHolderForAdapterPosition(2) != null }
        // The counts are read from the first three results rows in adapter order.
        val counts = (0..2).map { text(results.findViewHolderForAdapterPosition(it)!!.itemView, R.id.textViewVotesCount) }
        assertEquals(listOf("14", "10", "5"), counts)
        assertTrue(text(results.findViewHolderForAdapterPosition(1)!!.itemView, R.id.textViewName).startsWith("«Ревизор»"))
    }

    @Test
    fun aVoteWhileOfflineKeepsThePollUnvoted() {
        val poll = openPoll()
        waitFor("the answers") { text(answer(poll(), 0), R.id.texViewSelected) == "Выбрать" }
        val connectivity = launched!!.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is removed only after the answers have loaded, so only the vote request runs
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        answer(poll(), 0).findViewById<View>(R.id.texViewSelected)!!.performClick()

        // The failed vote surfaces as a toast. The label stays unchanged and nothing is stored on
        // the server.
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(launched!!.get().getString(R.string.images_poll_vote_failed), ShadowToast.getTextOfLatestToast())
        assertEquals("Выбрать", text(answer(poll(), 0), R.id.texViewSelected))
        assertTrue(StubServer.data.store("imagesPollVotes").isEmpty())
    }
}
