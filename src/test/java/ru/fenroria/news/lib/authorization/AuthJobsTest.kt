/*
 * Drives the account screens end to end under Robolectric. Each test builds MainActivity, switches
 * to the profile tab and reaches the log-in screen through the profile settings list, then types
 * into fields and taps buttons. Requests go through the app's own components to StubServer, which
 * is started once per class and reset before each test along with the authorization and profile
 * component holders. Steps that wait on a server reply use waitFor, because replies arrive on
 * other threads; steps that only move between local screens use idle. Each outcome is read from
 * the fragment the tab shows, from the error texts, or from the auth facade.
 */
package ru.fenroria.news.lib.authorization

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.authorization.presentation.ui.ChangePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.PhoneConfirmationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RegistrationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RestorePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RulesFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.AuthorizationComponentHolder
import unnamed.ProfileComponentHolder
import unnamed.ProfileSettingsFragment
import unnamed.TabType

/**
 * The account jobs from the launcher: a guest opens the profile tab and taps its profile row, which
 * opens the log-in screen; the user types and taps; the app's own DI (ComponentInterface) and the
 * stand-in account API do the rest.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Before
    fun reset() {
        // Runs before every test, so a sign-in made by one test is not the state the next one
        // starts from; the wrong-password test relies on this when it asserts that no one is
        // signed in.
        StubServer.reset()
        AuthorizationComponentHolder.reset()
        ProfileComponentHolder.reset()
    }

    private lateinit var activity: MainActivity

    private fun profileTab(): TabContainerFragment {
        // setup() takes the activity through create, start and resume. Selecting the profile item
        // then queues a fragment transaction, which idle() runs before the container is looked up
        // by its tag.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        return activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
    }

    /**
     * The fragment currently in the tab's container, or null when there is none; tests check its
     * type to see where navigation went.
     */
    private fun shown(tab: TabContainerFragment): Fragment? = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    private fun type(fragment: Fragment, layoutId: Int, text: String) {
        // Throws if the id is missing or the layout has no EditText, so a wrong id stops the test
        // at this step instead of typing nothing.
        fragment.requireView().findViewById<TextInputLayout>(layoutId)!!.editText!!.setText(text)
    }

    private fun tap(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<android.view.View>(id)!!.performClick()
    }

    /** The log-in screen as a guest reaches it: the profile tab's first row (the profile), tapped. */
    private fun openRegistration(tab: TabContainerFragment) {
        // Registration is reached only through the log-in screen's register button; idle() runs
        // the navigation that the tap queues.
        openLogIn(tab)
        tap(shown(tab)!!, R.id.registerButton)
        idle()
    }

    private fun openLogIn(tab: TabContainerFragment) {
        val settings = shown(tab) as ProfileSettingsFragment
        // The settings screen is a preference list, found by the preference library's recycler id.
        val list = settings.requireView().findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)!!
        waitFor("the log-in screen") {
            // Row 0 may not be laid out yet, so the click is retried on every poll. The identity
            // check stops the clicks as soon as another screen has replaced the settings, so a
            // second log-in screen is not pushed.
            if (shown(tab) === settings) list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            idle()
            shown(tab) is AuthFragment
        }
    }

    /**
     * Read fresh on each call, so a waitFor that uses it sees the text once the reply has been
     * handled.
     */
    private fun errorText(fragment: Fragment) = fragment.requireView().findViewById<TextView>(R.id.errorText)!!.text.toString()

    @Test
    fun logInWithAKnownUserSignsInAndClosesTheScreen() {
        val tab = profileTab()
        openLogIn(tab)
        val auth = shown(tab) as AuthFragment

        type(auth, R.id.username, "+79001234567")
        type(auth, R.id.password, "secret1")
        tap(auth, R.id.loginButton)

        // The log-in screen closing shows the reply was handled; only then are the facade's state
        // and the user id read, which is 101 for this phone.
        waitFor("the log-in screen to close") { shown(tab) !is AuthFragment }
        val component = AuthorizationComponentHolder.getComponent(activity)!!
        assertTrue(component.authFacade().isAuthorized())
        assertEquals("101", component.authFacade().getUserData().userId)
    }

    @Test
    fun logInWithAWrongPasswordOrEmptyFieldsShowsTheErrors() {
        val tab = profileTab()
        openLogIn(tab)
        val auth = shown(tab) as AuthFragment

        // With both fields empty, the required-field errors appear at once, without any server
        // call.
        tap(auth, R.id.loginButton)
        assertEquals(activity.getString(R.string.username_required), auth.requireView().findViewById<TextInputLayout>(R.id.username)!!.error)
        assertEquals(activity.getString(R.string.password_required), auth.requireView().findViewById<TextInputLayout>(R.id.password)!!.error)

        type(auth, R.id.username, "+79001234567")
        type(auth, R.id.password, "wrong")
        tap(auth, R.id.loginButton)
        waitFor("the error") { errorText(auth).isNotEmpty() }
        assertEquals(activity.getString(R.string.wrong_credentials), errorText(auth))

        // The password field still holds "wrong". The error text is already non-empty from the
        // last step, so this wait looks for the exact unknown-user string rather than any text.
        type(auth, R.id.username, "+79990000000")
        tap(auth, R.id.loginButton)
        waitFor("the unknown-user error") { errorText(auth) == activity.getString(R.string.user_not_exists) }
        assertFalse(AuthorizationComponentHolder.getComponent(activity)!!.authFacade().isAuthorized())
    }

    @Test
    fun registerByPhoneThenConfirmTheCodeThenLogIn() {
        val tab = profileTab()
        openRegistration(tab)
        val registration = shown(tab) as RegistrationFragment

        // The phone is typed with spaces and dashes, and the same formatted string is used later
        // to log in.
        type(registration, R.id.username, "+7 900 111-22-33")
        type(registration, R.id.password, "newpass1")
        type(registration, R.id.passwordAgain, "newpass1")
        tap(registration, R.id.registerButton)
        waitFor("the confirmation screen") { shown(tab) is PhoneConfirmationFragment }

        val confirmation = shown(tab) as PhoneConfirmationFragment
        // A wrong code keeps the confirmation screen and shows an error; the next code, 4321, is
        // accepted and leads back to the log-in screen.
        type(confirmation, R.id.code, "0000")
        tap(confirmation, R.id.confirmButton)
        waitFor("the wrong-code error") { errorText(confirmation).isNotEmpty() }
        assertEquals(activity.getString(R.string.wrong_code), errorText(confirmation))

        type(confirmation, R.id.code, "4321")
        tap(confirmation, R.id.confirmButton)
        waitFor("the log-in screen") { shown(tab) is AuthFragment }

        val auth = shown(tab) as AuthFragment
        type(auth, R.id.username, "+7 900 111-22-33")
        type(auth, R.id.password, "newpass1")
        tap(auth, R.id.loginButton)
        waitFor("signed in") { AuthorizationComponentHolder.getComponent(activity)!!.authFacade().isAuthorized() }
    }

    @Test
    fun theCodeCanBeResentAgainAfterComingBack() {
        val tab = profileTab()
        openRegistration(tab)
        type(shown(tab)!!, R.id.username, "+79001234567")
        // Two rounds: the second tap checks that the resend button still works after exit()
        // returns from the confirmation screen. The number typed above stays in the field for both
        // rounds.
        repeat(2) {
            tap(shown(tab)!!, R.id.didntGetCodeButton)
            waitFor("the confirmation screen") { shown(tab) is PhoneConfirmationFragment }
            tab.getRouter().exit()
            idle()
        }
    }

    @Test
    fun restoreThePasswordWithTheCodeThenLogInWithTheNewOne() {
        val tab = profileTab()
        openLogIn(tab)
        tap(shown(tab)!!, R.id.restorePasswordButton)
        idle()
        val restore = shown(tab) as RestorePasswordFragment

        // This number is not known to the server, so the screen stays and shows an error; the
        // known number then moves on to the change-password screen.
        type(restore, R.id.username, "+79990000000")
        tap(restore, R.id.restoreButton)
        waitFor("the unknown-login error") { errorText(restore).isNotEmpty() }

        type(restore, R.id.username, "+79001234567")
        tap(restore, R.id.restoreButton)
        waitFor("the change-password screen") { shown(tab) is ChangePasswordFragment }

        val change = shown(tab) as ChangePasswordFragment
        // The code and the new password set here are what the following log-in must use.
        type(change, R.id.code, "4321")
        type(change, R.id.password, "changed9")
        tap(change, R.id.changePasswordButton)
        waitFor("the log-in screen") { shown(tab) is AuthFragment }

        val auth = shown(tab) as AuthFragment
        type(auth, R.id.username, "+79001234567")
        type(auth, R.id.password, "changed9")
        tap(auth, R.id.loginButton)
        waitFor("signed in") { AuthorizationComponentHolder.getComponent(activity)!!.authFacade().isAuthorized() }
    }

    @Test
    fun theRulesScreenShowsTheRulesTheServerGives() {
        val tab = profileTab()
        openRegistration(tab)
        tap(shown(tab)!!, R.id.infoButton)
        idle()
        val rules = shown(tab) as RulesFragment
        val text = rules.requireView().findViewById<TextView>(R.id.rulesText)!!

        // The rules arrive from the server after the screen opens, so the text is polled for its
        // expected opening.
        waitFor("the rules text") { text.text.startsWith("Правила сайта.") }
    }
}
