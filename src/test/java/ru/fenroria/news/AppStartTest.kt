/*
 * Starts MainActivity under Robolectric with the StubServer running and checks the bottom bar: its
 * five titles and its first selection, switching a tab and going back, and which tabs
 * TabsContainer builds. Tab containers are fragments found by each TabType's containerTag.
 * Switching tabs hides the old container but leaves it in place.
 */
package ru.fenroria.news

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.navigation.TabContainerFragment
import stubs.server.StubServer
import unnamed.TabType
import unnamed.TabsContainer

/**
 * The app starts as Android starts it: the manifest's Application (NuevoApp) and launcher
 * activity, down to the bottom bar and the first tab.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        /** The first tab (the digest) loads at once: its requests go to the stand-in server, not out. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // @BeforeClass needs a static method, hence @JvmStatic in the companion; it runs once,
            // before any test creates the app.
            StubServer.start()
        }
    }

    @Test
    fun launcherShowsBottomBarWithItsTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idle runs the fragment transactions and other tasks that setup() left on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.application is NuevoApp)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The titles are read in menu order, so the assertion also checks the tab order.
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        assertEquals(
            listOf(
                activity.getString(R.string.tab_digest),
                activity.getString(R.string.tab_weather),
                activity.getString(R.string.tab_video),
                activity.getString(R.string.tab_currency),
                activity.getString(R.string.tab_profile)
            ),
            titles
        )
        assertEquals(R.id.navigation_digest, bar.selectedItemId)
        val digest = activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag)
        assertTrue(digest is TabContainerFragment && digest.isVisible)
    }

    @Test
    fun tappingATabShowsItsContainerAndBackReturnsToTheFirstTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

        // Setting selectedItemId works like a tap: it runs the bar's selection listener.
        bar.selectedItemId = R.id.navigation_currency
        shadowOf(Looper.getMainLooper()).idle()

        val currency = activity.supportFragmentManager.findFragmentByTag(TabType.CurrencyExchange.containerTag)
        assertNotNull(currency)
        assertTrue(currency!!.isVisible)
        // The presenter stores a position, which tabs.positionOf gives for a tab type.
        assertEquals(activity.tabs.positionOf(TabType.CurrencyExchange), activity.presenter.selectedTab())
        // The old container stays in the FragmentManager, only hidden.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag)!!.isHidden)

        // Back from another tab selects position 0, and the bar follows to the digest item.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.presenter.selectedTab())
        assertEquals(R.id.navigation_digest, bar.selectedItemId)
    }

    @Test
    fun regionsWithoutCurrencyShowNoCurrencyTab() {
        // With 1077 and no video the list has no CurrencyExchange; with 42 and video, Video comes
        // third, still without CurrencyExchange.
        assertEquals(
            listOf(TabType.Digest, TabType.Wheather, TabType.Profile),
            TabsContainer(1077, videoTab = false).tabs.map { it.type }
        )
        assertEquals(
            listOf(TabType.Digest, TabType.Wheather, TabType.Video, TabType.Profile),
            TabsContainer(42, videoTab = true).tabs.map { it.type }
        )
        // An index past the end, such as 9, falls back to Digest.
        assertEquals(TabType.Digest, TabsContainer(0, videoTab = false).tabAt(9).type)
    }
}
