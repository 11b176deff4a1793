/*
 * Checks the profile tab's settings list and the start-screen preference it holds. setUp starts
 * the stub server before every test and resets the authorization and profile component holders.
 * idle() here is a local helper that drains the main looper. openProfileTab selects the tab and
 * returns the ProfileSettingsFragment in its container, and shownTexts lays the list out tall
 * enough to bind its rows and gathers every non-empty text. One test polls those texts until the
 * guest row appears; the other changes the start screen and builds a second activity to see where
 * it opens.
 */
package ru.fenroria.news.lib.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import unnamed.AuthorizationComponentHolder
import unnamed.ProfileComponentHolder
import unnamed.ProfileSettingsFragment
import unnamed.TabType

/** The profile tab of the launcher shows the settings, and the start screen chosen there is where the app opens. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @Before
    fun setUp() {
        StubServer.start()
        AuthorizationComponentHolder.reset()
        ProfileComponentHolder.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openProfileTab(activity: MainActivity): ProfileSettingsFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
        // The cast fails unless the settings screen is the first thing the tab shows.
        return tab.childFragmentManager.findFragmentById(R.id.tab_container) as ProfileSettingsFragment
    }

    /** The texts the settings list shows. */
    private fun shownTexts(fragment: Fragment): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)!!
        // The width is exactly 1080 px and the height at most 20000 px, so the RecyclerView can
        // lay out all its rows at once and texts of rows below the visible area are collected too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        val texts = mutableListOf<String>()
        // collect walks the view tree depth first and adds non-empty TextView texts in layout
        // order; a TextView's text is taken once, since a TextView is not a ViewGroup and is not
        // descended into.
        fun collect(view: View) {
            if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(list)
        return texts
    }

    @Test
    fun profileTabShowsTheSettingsAndTheGuestRow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = openProfileTab(activity)

        // the profile row asks the account first (a profile stored by an earlier sign-in is checked with the server)
        var texts = shownTexts(settings)
        // The guest title appears only after the account check ends, so the texts are re-read
        // every 20 ms for up to 10 seconds. The assert below then fails, listing the last texts
        // seen.
        val until = System.currentTimeMillis() + 10_000
        while (!texts.contains(activity.getString(R.string.guest_title)) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
            texts = shownTexts(settings)
        }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.guest_title)))
        // Every standard settings row must appear by its exact resource text.
        for (item in listOf(R.string.settings_about, R.string.settings_about_company, R.string.settings_send_feedback,
                R.string.settings_send_news, R.string.settings_start_screen, R.string.settings_push)) {
            assertTrue(activity.getString(item) + " in " + texts, texts.contains(activity.getString(item)))
        }
        // developer settings are only for developer mode
        assertTrue(texts.none { it == activity.getString(R.string.settings_category_test) })
    }

    @Test
    fun theChosenStartScreenIsWhereTheAppOpensNextTime() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = openProfileTab(first)
        val startScreen = settings.findPreference<ListPreference>(first.getString(R.string.start_screen_preference_key))!!
        // Before any choice the start screen's stored value is "digest".
        assertEquals("digest", startScreen.value)

        // callChangeListener only invokes the listener attached to this preference and does not
        // set its value. The test relies on that listener to store the choice that the next
        // activity reads.
        startScreen.callChangeListener("profile")

        // The second activity runs in the same process and must open on the chosen tab by itself,
        // with no navigation from the test.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.navigation_profile, next.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        val profile = next.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag)
        // isVisible requires the container to be added, not hidden and attached with a visible
        // view, so a hidden tab fails the check.
        assertTrue(profile is TabContainerFragment && profile.isVisible)
    }
}
