/*
 * Drives MainActivity under Robolectric from the profile tab to the support and news forms, and
 * checks what those forms post to StubServer. startServer starts the server once for the class.
 * setUp then empties its stores and resets the three component holders before each test builds a
 * fresh activity, so no earlier test's data or components remain. The helpers find the fragment
 * the profile tab shows, click a settings row by its title, fill the two fields and press send.
 * idle and waitFor let main-thread work and background sends finish before the assertions read
 * anything.
 */
package ru.fenroria.news.lib.support

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.support.presentation.ui.PhotoFeedbackFragment
import ru.fenroria.news.lib.support.presentation.ui.SendNewsFragment
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.ProfileEndpoints
import stubs.server.StubServer
import unnamed.AuthorizationComponentHolder
import unnamed.ProfileComponentHolder
import unnamed.SupportComponentProvider
import unnamed.TabType

/**
 * From the launcher: the profile tab's "write to support" and "send news" rows open the
 * forms; what the user sends reaches the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    /**
     * Rebuilt in every setUp, so no test sees another test's activity or fragments.
     */
    private lateinit var activity: MainActivity
    /**
     * The profile tab's container fragment, found by its tag once the bottom navigation has
     * switched to that tab.
     */
    private lateinit var tab: TabContainerFragment

    companion object {
        /** Before the app of the first test starts, so that its clients know the stand-in's address. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Before
    fun setUp() {
        // Every reset runs before buildActivity, so the new activity starts with empty holders and
        // an empty server store.
        StubServer.reset()
        AuthorizationComponentHolder.reset()
        ProfileComponentHolder.reset()
        SupportComponentProvider.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting the selected item switches tabs; idle() then runs the fragment transaction so
        // that findFragmentByTag below can find the container.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        tab = activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
    }

    /**
     * The fragment the tab shows now in R.id.tab_container; the !! throws if the tab shows
     * nothing.
     */
    private fun shown(): Fragment = tab.childFragmentManager.findFragmentById(R.id.tab_container)!!

    /** Taps the settings row titled [title]. */
    private fun tapRow(title: Int) {
        val list = shown().requireView().findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)!!
        val text = activity.getString(title)
        // RecyclerView binds only rows near the visible area, so each position is scrolled to and
        // idled before its view holder is requested; a row that is still unbound gives null and is
        // skipped.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle()
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (row.findViewById<TextView>(android.R.id.title)?.text?.toString() == text) {
                row.performClick()
                idle()
                return
            }
        }
        // Reached only when no bound row has a title equal to the resolved string.
        throw AssertionError("no row $text")
    }

    private fun fill(form: Fragment, contact: String, text: String) {
        form.requireView().findViewById<EditText>(R.id.field_contact)!!.setText(contact)
        form.requireView().findViewById<EditText>(R.id.field_description)!!.setText(text)
    }

    private fun send(form: Fragment) {
        form.requireView().findViewById<View>(R.id.sendButton)!!.performClick()
    }

    @Test
    fun feedbackFromTheProfileTabReachesSupport() {
        tapRow(R.string.settings_send_feedback)
        val form = shown() as SupportFragment

        // The first send has both fields empty; the later single() on the feedback store shows
        // that this attempt posted nothing, and the layout shows the empty_field error instead.
        send(form)
        assertEquals(activity.getString(R.string.empty_field),
            form.requireView().findViewById<TextInputLayout>(R.id.field_description_input)!!.error)

        fill(form, "reader@example.org", "Не открывается прогноз погоды")
        send(form)

        // The toast appears only after the request has been handled, so polling for it orders the
        // store check after the post.
        waitFor("the sent message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.feedback_add_success) }
        val sent = StubServer.data.store(ProfileEndpoints.FEEDBACK).single()
        assertEquals("reader@example.org", sent.get("email").asString)
        // Only the start of the message is checked, so whatever follows the typed text does not
        // affect the test.
        assertTrue(sent.get("message").asString.startsWith("Не открывается прогноз погоды"))
        // A successful send leaves the description field empty.
        assertEquals("", form.requireView().findViewById<EditText>(R.id.field_description)!!.text.toString())
    }

    @Test
    fun newsFromTheProfileTabReachesTheEditors() {
        tapRow(R.string.settings_send_news)
        val form = shown() as SendNewsFragment

        fill(form, "+7 900 123-45-67", "На улице Ленина открылся каток")
        send(form)

        waitFor("the sent news") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.news_add_success) }
        val sent = StubServer.data.store(ProfileEndpoints.NEWS).single()
        assertEquals("+7 900 123-45-67", sent.get("contact").asString)
        assertTrue(sent.get("message").asString.startsWith("На улице Ленина открылся каток"))
    }

    @Test
    fun askingWhetherAFormMaySendKeepsItOpen() {
        // Both rows open forms that the cast below requires to be PhotoFeedbackFragment;
        // onBackPressed returns to the list before the next row is tapped.
        for (title in listOf(R.string.settings_send_feedback, R.string.settings_send_news)) {
            tapRow(title)
            val form = shown() as PhotoFeedbackFragment
            assertTrue(form.canSubmit())
            // idle() runs anything that canSubmit posted to the main looper, so assertSame would
            // catch a navigation away from the form.
            idle()
            assertSame(form, shown())
            activity.onBackPressed()
            idle()
        }
    }
}
