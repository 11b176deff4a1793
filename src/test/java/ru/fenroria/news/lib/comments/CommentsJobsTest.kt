/*
 * Drives the app's comment screens end to end under Robolectric. Each test starts MainActivity,
 * opens a screen through a tab's router or a launch intent, types and taps in the real fragments,
 * and waits until the stub server's replies are shown. Helpers find the fragment a tab is showing,
 * sign in through the auth component, and force a RecyclerView to measure and lay out so its rows
 * can be searched by text or by view id. The server, the auth holder and the component locator are
 * reset before every test, so a sign-in or a cached component from one test does not carry into
 * the next.
 */
package ru.fenroria.news.lib.comments

import android.app.AlertDialog
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentComplainFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment
import ru.fenroria.news.navigation.TabContainerFragment
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.AnswerPushOpenedHandler
import unnamed.AuthParams
import unnamed.AuthorizationComponentHolder
import unnamed.CommentScreens
import unnamed.ComponentLocator
import unnamed.Screens
import unnamed.TabType
import unnamed.commentComplainScreen
import unnamed.commentRulesScreen
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import unnamed.CommentButtonItem
import unnamed.FeedAdapter2
import unnamed.NewsDetailsParams
import unnamed.TopCommentsBlockItem
import unnamed.newsDetails

/**
 * The comment jobs from the launcher: the profile tab's router opens the comment screens (as the
 * comment list does), the user types and taps; the app's own DI (the comments component found by
 * ComponentLocator) and the stand-in comments API do the rest.
 */
@RunWith(RobolectricTestRunner::class)
class CommentsJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the whole class; each test only resets it.
            StubServer.start()
        }
    }

    /**
     * Tests that need a signed-in user call signIn themselves, so every other test runs as a
     * guest.
     */
    @Before
    fun reset() {
        StubServer.reset()
        AuthorizationComponentHolder.reset()
        ComponentLocator.reset()
    }

    /**
     * Set by profileTab or by the test itself; signIn needs it to reach the auth component.
     */
    private lateinit var activity: MainActivity

    private fun profileTab(): TabContainerFragment {
        // setup() takes the activity through create, start and resume. Selecting the profile item
        // and then idling lets the tab's container fragment be added before it is looked up by
        // tag.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        return activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
    }

    /**
     * Returns the fragment the tab's router last placed in its container, or null before any
     * screen is shown.
     */
    private fun shown(tab: TabContainerFragment): Fragment? = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    /** Signs in as the stand-in's user 101 (Reader) through the app's auth component. */
    private fun signIn() {
        // blockingGet waits for the login to finish, so the next navigation already sees the
        // signed-in user, whom the server names Reader.
        AuthorizationComponentHolder.getComponent(activity)!!.authRepository()
            .login(AuthParams("+79001234567", "secret1")).blockingGet()
    }

    private fun type(fragment: Fragment, layoutId: Int, text: String) {
        // Sets the text on the layout's inner EditText, which runs its text watchers as typing
        // would.
        fragment.requireView().findViewById<TextInputLayout>(layoutId)!!.editText!!.setText(text)
    }

    private fun tap(fragment: Fragment, id: Int) {
        // performClick runs the click listener at once; any asynchronous work it starts still
        // needs idle or waitFor.
        fragment.requireView().findViewById<android.view.View>(id)!!.performClick()
    }

    /** The row of the list showing [text], once laid out. */
    private fun row(list: RecyclerView, text: String): android.view.View? {
        // The list is measured and laid out at a fixed 1080 by 4000 pixels before each search, so
        // its rows become children. Only rows that fit within that height can be found.
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        // Returns the first child whose comment text matches exactly, or null. Header and loading
        // rows have no commentText and never match.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
            it.findViewById<TextView>(R.id.commentText)?.text?.toString() == text
        }
    }

    /** The article's comment block: its top comments under the article; its button opens the discussion. */
    @Test
    fun anArticleShowsItsTopCommentsAndItsButtonOpensTheDiscussion() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        // Opens record 1001 from the digest tab, which is the tab found at start.
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(1001)))
        idle()
        val article = shown(tab) as NewsDetailsFragment
        val list = article.requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        // Read again on each call, because the adapter's items change as the article and its
        // comment block load.
        val rows = { (list.adapter as FeedAdapter2).items.orEmpty() }
        waitFor("the comment block") { rows().any { it is CommentButtonItem } }
        val block = rows().filterIsInstance<TopCommentsBlockItem>().single()
        // The first comment of the popular group is expected to have id 5005.
        assertEquals(5005L, block.getTopComments().popular.first().id)

        // Scrolling to the last row brings the comment block into the laid-out range.
        list.scrollToPosition(rows().size - 1)
        val blockRow = rowWith(list, R.id.toggleButtonGroup)!!
        val top = blockRow.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals("Спасибо за подробный разбор.", rowWith(top, R.id.topCommentText)!!.findViewById<TextView>(R.id.topCommentText)!!.text.toString())
        // a button for each group the server filled (no disputed comments here), the first one chosen; a tap switches
        val groups = blockRow.findViewById<MaterialButtonToggleGroup>(R.id.toggleButtonGroup)!!
        assertEquals(android.view.View.GONE, groups.findViewById<android.view.View>(R.id.materialButtonNegative)!!.visibility)
        assertEquals(R.id.materialButtonVotes, groups.checkedButtonId)
        groups.findViewById<android.view.View>(R.id.materialButtonPopular)!!.performClick()
        assertEquals(R.id.materialButtonPopular, groups.checkedButtonId)
        // The block's comment button opens the full discussion in the same tab.
        rowWith(list, R.id.commentButton)!!.findViewById<android.view.View>(R.id.commentButton)!!.performClick()
        idle()
        val comments = shown(tab) as CommentListFragment
        val commentList = comments.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)!!
        // The same top comment must appear in the discussion list.
        waitFor("the discussion") { row(commentList, "Спасибо за подробный разбор.") != null }
    }

    /** A guest's "+" in an article's discussion goes to sign in; back signed in, the vote is counted and shown. */
    @Test
    fun aGuestsVoteIsSentOnceSignedInAndShown() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(1001)))
        idle()
        val article = (shown(tab) as NewsDetailsFragment).requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        // Still a guest, since there is no signIn; the discussion shows this comment's plus at 2.
        waitFor("the comment button") { rowWith(article, R.id.commentButton) != null }
        rowWith(article, R.id.commentButton)!!.findViewById<android.view.View>(R.id.commentButton)!!.performClick()
        idle()
        val list = { shown(tab)!!.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)!! }
        val plus = { row(list(), "Посмотрим, как его исполнят.")?.findViewById<TextView>(R.id.commentVotePlus) }
        waitFor("the discussion") { plus()?.text?.toString() == "+2" }
        // The guest's tap opens the sign-in screen instead of counting the vote.
        plus()!!.performClick()
        idle()
        val auth = shown(tab) as AuthFragment
        type(auth, R.id.username, "+79001234567")
        type(auth, R.id.password, "secret1")
        tap(auth, R.id.loginButton)
        // After login the tab returns to the discussion, and the count going from 2 to 3 shows
        // that the vote held over sign-in was sent.
        waitFor("the discussion again") { shown(tab) is CommentListFragment }
        waitFor("the counted vote") { plus()?.text?.toString() == "+3" }
    }

    /** The laid-out row of [list] that holds a view [id]. */
    private fun rowWith(list: RecyclerView, id: Int): android.view.View? {
        // Works like row, but 8000 pixels tall, so the taller rows of the article, such as its
        // comment block, fit in.
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<android.view.View>(id) != null }
    }

    @Test
    fun anArticlesCommentsShowAndAVoteChangesTheCount() {
        val tab = profileTab()
        signIn()
        // Opens the comment list for record 1001, with second argument 0, directly through the
        // router.
        tab.getRouter().navigateTo(CommentScreens.commentsScreen(1001, 0))
        idle()
        val screen = shown(tab) as CommentListFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)!!
        waitFor("the comments") { row(list, "Спасибо за подробный разбор.") != null }
        assertTrue(row(list, "Посмотрим, как его исполнят.") != null)

        val plus = row(list, "Спасибо за подробный разбор.")!!.findViewById<TextView>(R.id.commentVotePlus)!!
        // A tap on this comment's plus must turn 6 into 7 once the vote is counted.
        assertEquals("+6", plus.text.toString())
        plus.performClick()
        waitFor("the new count") { row(list, "Спасибо за подробный разбор.")?.findViewById<TextView>(R.id.commentVotePlus)?.text?.toString() == "+7" }
    }

    /** Scrolled past its first row, the list keeps that row (the count and the order) over it. */
    @Test
    fun theCountRowStaysOverTheScrolledList() {
        val tab = profileTab()
        tab.getRouter().navigateTo(CommentScreens.commentsScreen(1001, 0))
        idle()
        val view = shown(tab)!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.commentsRecyclerView)!!
        waitFor("the comments") { row(list, "Спасибо за подробный разбор.") != null }
        val count = rowWith(list, R.id.commentsCount)!!.findViewById<TextView>(R.id.commentsCount)!!.text.toString()
        val exactly = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
        // Shrinks the list to 300 pixels and scrolls it by 200, so its first row moves up out of
        // place.
        list.measure(exactly(1080), exactly(300))
        list.layout(0, 0, 1080, 300)
        list.scrollBy(0, 200)
        // The first commentsCount view in the screen is expected to be the held-over header. Its
        // parent must be visible and show the same count the list's header row had.
        val sticky = view.findViewById<TextView>(R.id.commentsCount)
        assertEquals(android.view.View.VISIBLE, (sticky?.parent as android.view.View?)?.visibility)
        assertEquals(count, sticky!!.text.toString())
    }

    @Test
    fun aTappedAnswerPushOpensTheAnswersComments() {
        // What OneSignal's opened handler starts for a push {"answerId": 5002, "recordId": 1001}.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Builds the launch intent from the push payload; the !! fails the test if none is built.
        val intent = AnswerPushOpenedHandler.intentFor(context, org.json.JSONObject("{\"answerId\": 5002, \"recordId\": 1001}"))!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
        // The app itself opens the comment list in the profile tab, with no router call from the
        // test.
        waitFor("the comments screen") { shown(tab) is CommentListFragment }
        val list = shown(tab)!!.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)!!
        waitFor("the answer") { row(list, "Посмотрим, как его исполнят.") != null }
        // Once handled, the activity's intent holds no push id, so reading it gives the default 0.
        assertEquals(0, activity.intent.getIntExtra(MainActivity.EXTRA_PUSH_ID, 0))
        // A payload without answerId builds no intent.
        assertEquals(null, AnswerPushOpenedHandler.intentFor(context, org.json.JSONObject("{\"title\": \"news\"}")))
    }

    @Test
    fun theCommentRulesScreenShowsTheServersRules() {
        val tab = profileTab()
        tab.getRouter().navigateTo(Screens.commentRulesScreen())
        idle()
        val rules = shown(tab) as CommentRulesFragment
        val text = rules.requireView().findViewById<TextView>(R.id.rulesText)!!
        // Passes once the loaded rules text starts with the expected heading.
        waitFor("the rules text") { text.text.startsWith("Правила комментирования") }
    }

    @Test
    fun anAnswerToACommentIsInTheDiscussionOnReturn() {
        val tab = profileTab()
        signIn()
        tab.getRouter().navigateTo(CommentScreens.commentsScreen(1001, 0))
        idle()
        val list = shown(tab)!!.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)!!
        waitFor("the comments") { row(list, "Наконец-то бюджет приняли без задержек.") != null }
        // The reply button of this comment opens the answer screen.
        row(list, "Наконец-то бюджет приняли без задержек.")!!.findViewById<android.view.View>(R.id.commentReply)!!.performClick()
        waitFor("the answer screen") { shown(tab) is AnswerCommentFragment }
        val answer = shown(tab) as AnswerCommentFragment
        // The signed-in user's draft: posted under the profile's name, so no name is asked.
        waitFor("the draft") { answer.requireView().findViewById<android.view.View>(R.id.answerNameLayout)!!.visibility == android.view.View.GONE }

        // Types the answer text and sends it from the answer screen.
        type(answer, R.id.answerTextLayout, "Согласен, ждём отчёта об исполнении.")
        tap(answer, R.id.answerSend)
        // Back in the discussion, whose view is made again: the answer is listed under the profile's name.
        waitFor("the discussion") { shown(tab) is CommentListFragment }
        // The view is looked up again because the discussion's view is made anew on return.
        val back = shown(tab)!!.requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)!!
        waitFor("the answer in the list") { row(back, "Согласен, ждём отчёта об исполнении.") != null }
        // The new answer's author must be the signed-in user's name.
        assertEquals("Reader", row(back, "Согласен, ждём отчёта об исполнении.")!!.findViewById<TextView>(R.id.commentAuthor)!!.text.toString())
    }

    @Test
    fun aComplaintIsSentWithItsReasonAndAGuestIsSentToSignIn() {
        val tab = profileTab()
        tab.getRouter().navigateTo(Screens.commentComplainScreen(5003, 1001))
        idle()
        var complain = shown(tab) as CommentComplainFragment
        val spinner = complain.requireView().findViewById<Spinner>(R.id.spinnerReasons)!!
        // Waits for the server's complaint reasons, which fill the spinner with 5 entries.
        waitFor("the reasons") { spinner.adapter?.count == 5 }

        // No reason chosen: the reason error; a guest with a reason and a text goes to sign in.
        tap(complain, R.id.sendComplainButton)
        // Sending with no reason chosen shows the spinner's error view.
        assertEquals(android.view.View.VISIBLE, complain.requireView().findViewById<TextView>(R.id.spinnerErrorView)!!.visibility)
        // Picks the entry at index 2, then idles so the selection is handled.
        spinner.setSelection(2)
        idle()
        type(complain, R.id.textComplain, "Реклама чужого сайта")
        tap(complain, R.id.sendComplainButton)
        idle()
        // A guest with a reason and a text is routed to the sign-in screen.
        assertTrue(shown(tab) is AuthFragment)

        signIn()
        // After signing in, exit leaves sign-in and returns to the complaint screen. The fragment
        // is fetched again before the second send, which is made without entering the reason or
        // the text again.
        tab.getRouter().exit()
        idle()
        complain = shown(tab) as CommentComplainFragment
        tap(complain, R.id.sendComplainButton)
        waitFor("the success message") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Success is shown as the latest alert dialog, whose message is the send_complain_success
        // string.
        assertEquals(activity.getString(R.string.send_complain_success), shadowOf(dialog).message.toString())
    }
}
