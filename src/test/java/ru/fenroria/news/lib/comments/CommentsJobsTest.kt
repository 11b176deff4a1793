package ru.fenroria.news.lib.comments

import android.app.AlertDialog
import android.os.Looper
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
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentComplainFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import unnamed.AuthParams
import unnamed.AuthorizationComponentHolder
import unnamed.CommentSorting
import unnamed.ComponentLocator
import unnamed.Screens
import unnamed.TabType
import unnamed.answerCommentScreen
import unnamed.commentComplainScreen
import unnamed.commentRulesScreen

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
            StubServer.start()
        }
    }

    @Before
    fun reset() {
        StubServer.reset()
        AuthorizationComponentHolder.reset()
        ComponentLocator.reset()
    }

    private lateinit var activity: MainActivity

    private fun profileTab(): TabContainerFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        return activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun shown(tab: TabContainerFragment): Fragment? = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    /** Signs in as the stand-in's user 101 (Reader) through the app's auth component. */
    private fun signIn() {
        AuthorizationComponentHolder.getComponent(activity)!!.authRepository()
            .login(AuthParams("+79001234567", "secret1")).blockingGet()
    }

    private fun type(fragment: Fragment, layoutId: Int, text: String) {
        fragment.requireView().findViewById<TextInputLayout>(layoutId)!!.editText!!.setText(text)
    }

    private fun tap(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<android.view.View>(id)!!.performClick()
    }

    @Test
    fun theCommentRulesScreenShowsTheServersRules() {
        val tab = profileTab()
        tab.getRouter().navigateTo(Screens.commentRulesScreen())
        idle()
        val rules = shown(tab) as CommentRulesFragment
        val text = rules.requireView().findViewById<TextView>(R.id.rulesText)!!
        waitFor("the rules text") { text.text.startsWith("Правила комментирования") }
    }

    @Test
    fun anAnswerToACommentIsThereOnTheNextRead() {
        val tab = profileTab()
        signIn()
        tab.getRouter().navigateTo(Screens.answerCommentScreen(5001, 1001))
        idle()
        val answer = shown(tab) as AnswerCommentFragment
        // The signed-in user's draft: posted under the profile's name, so no name is asked.
        waitFor("the draft") { answer.requireView().findViewById<android.view.View>(R.id.answerNameLayout)!!.visibility == android.view.View.GONE }

        type(answer, R.id.answerTextLayout, "Согласен, ждём отчёта об исполнении.")
        tap(answer, R.id.answerSend)
        waitFor("the answer screen to close") { shown(tab) !is AnswerCommentFragment }

        val page = ComponentLocator.componentFor(activity)!!.commentsRepository()
            .loadComments(1001, 1, 20, CommentSorting.ASCENDING, 0).blockingGet()
        val thread = page.comments.first { it.commentData.id == 5001L }
        val posted = thread.childList.last()
        assertEquals("Согласен, ждём отчёта об исполнении.", posted.commentData.text)
        assertEquals("Reader", posted.commentData.userObject.nick)
        assertEquals(6L, page.count)
    }

    @Test
    fun aComplaintIsSentWithItsReasonAndAGuestIsSentToSignIn() {
        val tab = profileTab()
        tab.getRouter().navigateTo(Screens.commentComplainScreen(5003, 1001))
        idle()
        var complain = shown(tab) as CommentComplainFragment
        val spinner = complain.requireView().findViewById<Spinner>(R.id.spinnerReasons)!!
        waitFor("the reasons") { spinner.adapter?.count == 5 }

        // No reason chosen: the reason error; a guest with a reason and a text goes to sign in.
        tap(complain, R.id.sendComplainButton)
        assertEquals(android.view.View.VISIBLE, complain.requireView().findViewById<TextView>(R.id.spinnerErrorView)!!.visibility)
        spinner.setSelection(2)
        idle()
        type(complain, R.id.textComplain, "Реклама чужого сайта")
        tap(complain, R.id.sendComplainButton)
        idle()
        assertTrue(shown(tab) is AuthFragment)

        signIn()
        tab.getRouter().exit()
        idle()
        complain = shown(tab) as CommentComplainFragment
        tap(complain, R.id.sendComplainButton)
        waitFor("the success message") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.send_complain_success), shadowOf(dialog).message.toString())
    }
}
