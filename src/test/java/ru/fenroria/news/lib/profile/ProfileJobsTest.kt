/*
 * Runs the profile flows of a full MainActivity against StubServer: signing in through the
 * settings' first row, the own profile and its tabs, signing out, voting on answers, editing the
 * profile, and another commentator's profile and comments. Before each test the server data and
 * both component holders are reset. profileTab() then builds the activity and selects the profile
 * tab, and every later step waits through waitFor and idle for the fragment shown in the tab's
 * tab_container to change. profileTab() must run first in every test, because it sets the activity
 * field that the component lookups and string lookups read.
 */
package ru.fenroria.news.lib.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.lib.comments.data.response.AnswersObject
import ru.fenroria.news.idle
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserCommentsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserDetailsParentFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileEditFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.AnswersAdapter
import unnamed.AuthorizationComponentHolder
import unnamed.CommentEntity
import unnamed.CommentListParams
import unnamed.ProfileComponentHolder
import unnamed.ProfileScreens
import unnamed.ProfileSettingsFragment
import unnamed.TabType
import unnamed.UserCommentsAdapter

/**
 * From the launcher: a user signs in from the profile tab's profile row, taps the row
 * again and gets the own profile (the stand-in's user 101) with the comments and answers tabs;
 * the menu signs out; a commentator's profile shows another user's data and dated comments without the
 * answers tab.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Before
    fun reset() {
        // Clears server data that a test added, such as the unread answer, so it does not reach
        // the next test.
        StubServer.reset()
        AuthorizationComponentHolder.reset()
        ProfileComponentHolder.reset()
    }

    /**
     * Set only by profileTab; read by commentatorProfile, by the component lookups and by
     * getString in the tests.
     */
    private lateinit var activity: MainActivity

    private fun profileTab(): TabContainerFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        return activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
    }

    /** Anna's profile (user 102), opened on the profile tab's router. */
    private fun commentatorProfile(tab: TabContainerFragment): CommentatorProfileFragment {
        // Navigates directly with the profile component's router to user 102's screen, without
        // going through any list.
        ProfileComponentHolder.getComponent(activity)!!.getRouter().navigateTo(ProfileScreens.userProfileScreen(102L))
        waitFor("the commentator's profile") { shown(tab) is CommentatorProfileFragment }
        return shown(tab) as CommentatorProfileFragment
    }

    /**
     * The fragment now in the tab's container; null while it is empty.
     */
    private fun shown(tab: TabContainerFragment): Fragment? = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    /** Taps the settings' first row (the profile) until [screen] is shown. */
    private fun tapProfileRow(tab: TabContainerFragment, screen: String, shownNow: (Fragment?) -> Boolean) {
        // Inside waitFor, the first preference row is clicked each round for as long as the
        // settings screen is still shown, because the row may not be bound yet when the wait
        // starts. Once another fragment replaces the settings, clicking stops and only shownNow is
        // checked.
        val settings = shown(tab) as ProfileSettingsFragment
        val list = settings.requireView().findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)!!
        waitFor(screen) {
            if (shown(tab) === settings) list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            idle()
            shownNow(shown(tab))
        }
    }

    /**
     * Opens the log-in form through the profile row, fills phone and password, and waits until the
     * tab has returned to the settings.
     */
    private fun signIn(tab: TabContainerFragment) {
        tapProfileRow(tab, "the log-in screen") { it is AuthFragment }
        val auth = shown(tab) as AuthFragment
        auth.requireView().findViewById<TextInputLayout>(R.id.username)!!.editText!!.setText("+79001234567")
        auth.requireView().findViewById<TextInputLayout>(R.id.password)!!.editText!!.setText("secret1")
        auth.requireView().findViewById<View>(R.id.loginButton)!!.performClick()
        waitFor("signed in and back at the settings") { shown(tab) is ProfileSettingsFragment }
    }

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * The profile screen is a child of UserDetailsParentFragment, so the wait is on the parent's
     * child fragments.
     */
    private fun ownProfile(tab: TabContainerFragment): CommentatorProfileFragment {
        tapProfileRow(tab, "the own profile") { it is UserDetailsParentFragment }
        val parent = shown(tab) as UserDetailsParentFragment
        waitFor("the profile screen") { parent.childFragmentManager.fragments.any { it is CommentatorProfileFragment } }
        return parent.childFragmentManager.fragments.first { it is CommentatorProfileFragment } as CommentatorProfileFragment
    }

    /**
     * reified allows the is T check. The result is null while the tab's fragment or its view is
     * missing, which lets callers poll it.
     */
    private inline fun <reified T : Fragment> tabList(profile: CommentatorProfileFragment): RecyclerView? =
        (profile.childFragmentManager.fragments.firstOrNull { it is T } as T?)?.view?.findViewById(R.id.commentsList)

    @Test
    fun aSignedInUserSeesTheOwnProfileWithTheirCommentsAndAnswers() {
        val tab = profileTab()
        signIn(tab)
        val profile = ownProfile(tab)

        waitFor("the user's name") { text(profile, R.id.name) == "Reader" }
        assertEquals(activity.getString(R.string.male), text(profile, R.id.genderText))
        assertEquals("Читаю новости по утрам", text(profile, R.id.aboutText))
        // The tabs are visible on the own profile; another user's profile has them GONE.
        assertEquals(View.VISIBLE, profile.requireView().findViewById<View>(R.id.tabs)!!.visibility)

        // the comments tab lists the stand-in's three comments of user 101 after the count row
        waitFor("the user's comments") { (tabList<UserCommentsFragment>(profile)?.adapter?.itemCount ?: 0) == 4 }
        // the answers tab: its title, then (no new answers yet) the empty row
        waitFor("the answers tab") { (tabList<UserAnswersFragment>(profile)?.adapter?.itemCount ?: 0) == 2 }
    }

    /** The own profile's answers list with Anna's answer (5002) to the user's comment 5001 among the new answers. */
    private fun answersWithOne(tab: TabContainerFragment): RecyclerView {
        // The unread answer is added before signing in, so the profile's first load finds it at
        // row 1, after the tab's title row.
        StubServer.data.store("comments.unread").add(JsonObject().apply { addProperty("userId", 101); addProperty("commentId", 5002) })
        signIn(tab)
        val profile = ownProfile(tab)
        // The answer counts as shown once row 1 is bound with its plus-vote view.
        waitFor("the answer") { tabList<UserAnswersFragment>(profile)?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.answerVotePlus) != null }
        return tabList<UserAnswersFragment>(profile)!!
    }

    @Test
    fun aVoteOnAnAnswerAfterSigningOutOpensTheLogIn() {
        val tab = profileTab()
        val answers = answersWithOne(tab)
        // The sign-out happens behind the still-shown list, so the tap that follows is a vote from
        // a user no longer signed in, and it must lead to the log-in screen.
        AuthorizationComponentHolder.getComponent(activity)!!.authFacade().logout().blockingGet()
        answers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.answerVotePlus)!!.performClick()
        waitFor("the log-in screen") { shown(tab) is AuthFragment }
    }

    @Test
    fun aMinusOnAnAnswerAddsOneToItsMinusCount() {
        val answers = answersWithOne(profileTab())
        answers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.answerVoteMinus)!!.performClick()
        // Waits for any change in the row's minus count, then requires exactly 1, so counting the
        // vote twice would fail.
        waitFor("the counted minus") { ((answers.adapter as AnswersAdapter).items[1] as AnswersObject).votesMinus != 0 }
        assertEquals(1, ((answers.adapter as AnswersAdapter).items[1] as AnswersObject).votesMinus)
    }

    @Test
    fun theOwnProfileMenuSignsOutAndClosesTheProfile() {
        val tab = profileTab()
        signIn(tab)
        val profile = ownProfile(tab)
        waitFor("the user's name") { text(profile, R.id.name) == "Reader" }

        // The logout menu item must both return the tab to the settings and leave the facade
        // unauthorised.
        profile.onOptionsItemSelected(RoboMenuItem(R.id.logout))
        waitFor("back at the settings") { shown(tab) is ProfileSettingsFragment }
        assertFalse(AuthorizationComponentHolder.getComponent(activity)!!.authFacade().isAuthorized())
    }

    @Test
    fun aCommentatorsProfileShowsTheirDataAndCommentsOnly() {
        val tab = profileTab()
        val profile = commentatorProfile(tab)

        waitFor("the commentator's name") { text(profile, R.id.name) == "Anna" }
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.tabs)!!.visibility)
        waitFor("the commentator's comments") { (tabList<UserCommentsFragment>(profile)?.adapter?.itemCount ?: 0) == 4 }
        // the comments' dates in the app's date form, as the news lists show them
        val list = tabList<UserCommentsFragment>(profile)!!
        // Rows 1 to 3 are the three comments after the count row; each is scrolled to and bound
        // before its date text is read.
        val dates = (1..3).map { row ->
            list.scrollToPosition(row)
            idle()
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.commentDate)!!.text.toString()
        }
        // The message lists the dates actually read, so a mismatch shows them.
        assertTrue(dates.toString(), dates.all { it.matches(Regex("\\d{1,2} декабря 2026, \\d\\d:\\d\\d")) })
        assertTrue(profile.childFragmentManager.fragments.none { it is UserAnswersFragment })
    }

    @Test
    fun aTapOnACommentatorsCommentOpensTheCommentsOfItsRecord() {
        val tab = profileTab()
        val profile = commentatorProfile(tab)
        waitFor("the commentator's comments") { (tabList<UserCommentsFragment>(profile)?.adapter?.itemCount ?: 0) == 4 }

        // the record's link ("/text/<id>/") names no page
        val list = tabList<UserCommentsFragment>(profile)!!
        list.scrollToPosition(1)
        idle()
        // The comment is read from the adapter before the tap, and its recordId must arrive as the
        // entityId of the CommentListParams under "all_params".
        val comment = (list.adapter as UserCommentsAdapter).items[1] as CommentEntity
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("the record's comments") { shown(tab) is CommentListFragment }
        val params = shown(tab)!!.requireArguments().getSerializable("all_params") as CommentListParams
        assertEquals(comment.recordId, params.entityId)
    }

    @Test
    fun theOwnProfileMenuOpensTheFormWhichChecksTheNameAndSavesTheProfile() {
        val tab = profileTab()
        signIn(tab)
        val profile = ownProfile(tab)
        waitFor("the user's name") { text(profile, R.id.name) == "Reader" }

        profile.onOptionsItemSelected(RoboMenuItem(R.id.edit))
        waitFor("the profile form") { shown(tab) is UserProfileEditFragment }
        val form = shown(tab) as UserProfileEditFragment
        val name = form.requireView().findViewById<TextInputLayout>(R.id.username)!!
        waitFor("the form filled") { name.editText!!.text.toString() == "Reader" }

        // A two-character name is refused with the enter_more_symbols error, and the form stays
        // open.
        name.editText!!.setText("Re")
        form.onOptionsItemSelected(RoboMenuItem(R.id.save))
        assertEquals(activity.getString(R.string.enter_more_symbols), name.error)
        assertTrue(shown(tab) is UserProfileEditFragment)

        name.editText!!.setText("Reader2")
        form.requireView().findViewById<TextInputLayout>(R.id.aboutText)!!.editText!!.setText("Читаю вечером")
        // With a longer name and new about text, saving closes the form.
        form.onOptionsItemSelected(RoboMenuItem(R.id.save))
        waitFor("the form closed") { shown(tab) !is UserProfileEditFragment }
        // the server has the new profile (read through the app's account facade; it answers on the main thread)
        var saved: unnamed.Profile? = null
        // The error handler is empty, so a failed load shows up only as a timeout of the wait
        // below.
        AuthorizationComponentHolder.getComponent(activity)!!.profileFacade().getProfile(101L).subscribe({ saved = it }, {})
        waitFor("the saved profile") { saved != null }
        assertEquals("Reader2", saved!!.name)
        assertEquals("Читаю вечером", saved!!.about)
    }
}
