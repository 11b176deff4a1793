/*
 * Checks the two about screens that open from the launcher's profile-tab settings list. setUp
 * resets the stub server and the authorization, profile and support component holders, then builds
 * a fresh MainActivity, selects the profile tab and keeps its TabContainerFragment. shown() reads
 * whatever fragment sits in that container's tab_container, and tapRow finds a preference row by
 * its title and clicks it. The test opens the app screen, waits for the server-fed legal text,
 * goes back, then opens the company screen and waits for its links.
 */
package ru.fenroria.news.lib.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutCompanyFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutTheAppFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.AuthorizationComponentHolder
import unnamed.ProfileComponentHolder
import unnamed.SupportComponentProvider
import unnamed.TabType

/** From the launcher: the profile tab's "about the app" and "about the company" rows show what the server gives. */
@RunWith(RobolectricTestRunner::class)
class AboutJobsTest {

    private lateinit var activity: MainActivity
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
        StubServer.reset()
        AuthorizationComponentHolder.reset()
        ProfileComponentHolder.reset()
        SupportComponentProvider.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        tab = activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
    }

    /**
     * Throws if the tab's container is empty, so it may only be called after the tab has been
     * opened.
     */
    private fun shown(): Fragment = tab.childFragmentManager.findFragmentById(R.id.tab_container)!!

    /** Taps the settings row titled [title]. */
    private fun tapRow(title: Int) {
        // recycler_view is the list a PreferenceFragmentCompat shows its rows in.
        val list = shown().requireView().findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)!!
        val text = activity.getString(title)
        // RecyclerView binds only rows near the screen, so each position is scrolled to and the
        // looper idled before its view holder is looked up. Rows that are still unbound give null
        // and are skipped.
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
        // Reaching the end without a match fails the test and names the title that was searched
        // for.
        throw AssertionError("no row $text")
    }

    @Test
    fun aboutTheAppShowsTheVersionAndTheLegalInfoAndAboutTheCompanyItsLinks() {
        tapRow(R.string.settings_about)
        val about = shown() as AboutTheAppFragment
        // the app's version name (the manifest's), not a server address
        assertEquals("Версия 1.0", about.requireView().findViewById<TextView>(R.id.versionTextView)!!.text.toString())
        val legal = about.requireView().findViewById<TextView>(R.id.legalInfo)!!
        // The legal text is filled after the screen opens, so the test waits for it rather than
        // reading it at once.
        waitFor("the legal info") { legal.text.toString().contains("Учредитель") }

        // Back pops the about screen, so the settings list is shown again for the next tapRow.
        activity.onBackPressed()
        idle()
        tapRow(R.string.settings_about_company)
        val company = shown() as AboutCompanyFragment
        val list = company.requireView().findViewById<android.widget.LinearLayout>(R.id.aboutCompanyList)!!
        // Exactly three links are expected before their texts are compared in order.
        waitFor("the company's links") { list.childCount == 3 }
        // Each child of the LinearLayout is cast to TextView, so a child of another type fails the
        // test with a ClassCastException.
        assertEquals(listOf("Редакция", "Реклама", "Политика конфиденциальности"),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
