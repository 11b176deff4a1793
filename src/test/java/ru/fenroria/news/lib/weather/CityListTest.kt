/*
 * Opens MainActivity's weather tab and waits for its two region pages. It then follows the tab's
 * city_list menu item into WeatherSettingsActivity, built from the intent the main activity
 * started, and works with its CityListFragment. openCityList returns the tab row, the settings
 * activity and the city RecyclerView, so a test can act on the list and then check the tabs of the
 * main activity, which is still running. Search goes through the toolbar's SearchView. tearDown
 * recreates the weather realm, so that a city added in one test does not appear in the next.
 */
package ru.fenroria.news.lib.weather

import android.app.Instrumentation
import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import ru.fenroria.news.MainActivity
import ru.fenroria.news.lib.weather.presentation.ui.activity.WeatherSettingsActivity
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment
import stubs.server.StubServer
import unnamed.PreferencesFacade
import unnamed.RealmProviderImpl

/**
 * On a fresh install (the app's region) the user opens the city list from the weather tab,
 * finds a city by a search and adds it as a page, or picks a city to show.
 */
@RunWith(RobolectricTestRunner::class)
class CityListTest {

    @Before
    fun setUp() {
        StubServer.start()
    }

    /** The weather realm outlives the test (the stand-in keeps it per process): the added city goes. */
    @After
    fun tearDown() {
        RealmProviderImpl().recreateRealm()
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s). Each round runs the main looper's pending
     * tasks, because results posted from background threads reach the views only then. It returns
     * silently on timeout, so the assertion that follows is what fails.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }

    /**
     * The tab labels in order, compared with the expected city names.
     */
    private fun tabTitles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /** Types [query] into the city list's toolbar search and gives the title of the one city found. */
    private fun searchFindsOne(cityList: CityListFragment, list: RecyclerView, query: String): String {
        // The search is the toolbar menu item R.id.search. It is expanded before its SearchView
        // gets the query, and submit is false, so the results must follow from the typed text
        // alone.
        val search = cityList.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.search)!!
        search.expandActionView()
        (search.actionView as SearchView).setQuery(query, false)
        // Both the adapter count and the laid-out children must be 1, so the holder at position 0
        // exists and is the only result.
        waitFor { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.TextView>(R.id.city_search_title)!!.text.toString()
    }

    /** The weather tab's pages (once loaded) and the city list its "cities" menu item opened. */
    private fun openCityList(): Triple<TabLayout, WeatherSettingsActivity, RecyclerView> {
        // Selecting the weather item and idling the looper attaches the tab. The pager is then
        // searched among the children of every top-level fragment, and single() fails unless there
        // is exactly one.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(ru.fenroria.news.R.id.bottom_navigation)!!.selectedItemId =
            ru.fenroria.news.R.id.navigation_weather
        shadowOf(Looper.getMainLooper()).idle()
        val pager = main.get().supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WeatherPagerFragment>().single()
        val tabs = pager.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        // Two tabs, one per region city. The menu item is used only after they have loaded.
        waitFor { tabs.tabCount == 2 }

        // The weather tab's "cities" menu item opens the weather settings.
        pager.onOptionsItemSelected(RoboMenuItem(R.id.city_list))
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started intent instead of launching it. The settings activity is
        // then built from that same intent, so it gets the same extras.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(WeatherSettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(WeatherSettingsActivity::class.java, intent).setup()
        val cityList = settings.get().supportFragmentManager.fragments.filterIsInstance<CityListFragment>().single()
        val list = cityList.requireView().findViewById<RecyclerView>(R.id.cityRecyclerView)!!
        // Two rows, one per region city, before the list is returned.
        waitFor { list.childCount == 2 }
        return Triple(tabs, settings.get(), list)
    }

    @Test
    fun aCityFoundBySearchIsAddedAsANewWeatherPage() {
        val (tabs, settings, list) = openCityList()
        val cityList = settings.supportFragmentManager.fragments.filterIsInstance<CityListFragment>().single()

        // Search "иск" in the toolbar and tap the city found.
        assertEquals("Искитим", searchFindsOne(cityList, list, "иск"))
        // Clicking the single search result adds that city.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The list shows three cities again and the weather tab has the new page.
        waitFor { list.adapter!!.itemCount == 3 && tabs.tabCount == 3 }
        // The added city is appended as the last tab.
        assertEquals(listOf("Новосибирск", "Бердск", "Искитим"), tabTitles(tabs))

        // The added city has its own reading without a refresh: in the list and on its page.
        val temperature = { row: android.view.View -> row.findViewById<android.widget.TextView>(R.id.city_temperature)!!.text.toString() }
        // Row 2 is the added city. Its reading must appear without a manual refresh, written with
        // the U+2212 minus sign and a degree sign, as for a value of -14.
        waitFor { list.childCount == 3 && temperature(list.getChildAt(2)) == "\u221214°" }
        assertEquals("\u221214°", temperature(list.getChildAt(2)))
        // the pages' cards (the pager keeps its neighbours): the shown title and temperature of each
        fun cards(v: android.view.View): List<List<String>> = if (v.id == R.id.currentWeatherContainer)
            listOf(listOf(R.id.cityTitle, R.id.temperature).map { v.findViewById<android.widget.TextView>(it)!!.takeIf { t -> t.isShown }?.text.toString() })
            else (0 until ((v as? android.view.ViewGroup)?.childCount ?: 0)).flatMap { cards((v as android.view.ViewGroup).getChildAt(it)) }
        // The first card titled with the added city, or null while there is none.
        val card = { cards(tabs.rootView).firstOrNull { it[0] == "Искитим" } }
        // (a load the add started may still show the tabs again with the first one picked: the tab is picked again)
        waitFor { tabs.getTabAt(2)!!.run { if (!isSelected) select() }; card() == listOf("Искитим", "\u221214°") }
        assertEquals(listOf("Искитим", "\u221214°"), card())
    }

    @Test
    fun searchStillFindsCitiesWhenTheUserComesBackToTheList() {
        val (_, settings, list) = openCityList()
        val cityList = settings.supportFragmentManager.fragments.filterIsInstance<CityListFragment>().single()
        // The user leaves the app and comes back: the screen stops and starts again, its menu stays.
        Instrumentation().run { callActivityOnStop(settings); callActivityOnRestart(settings); callActivityOnStart(settings) }

        // The same search as in the first test must still find exactly one city after stop,
        // restart and start.
        assertEquals("Искитим", searchFindsOne(cityList, list, "иск"))
    }

    @Test
    fun tappingACityMakesItTheChosenCityClosesTheListAndTheWeatherTabShowsIt() {
        val (tabs, settings, list) = openCityList()
        // Before the tap, the first city's tab is selected.
        assertEquals(0, tabs.selectedTabPosition)

        // Row 1 is the region's second city.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        waitFor { tabs.selectedTabPosition == 1 }
        // The tap stores that city's alias under KEY_WEATHER_ALIAS in the default shared
        // preferences.
        assertEquals("berdsk", prefs.getString(PreferencesFacade.KEY_WEATHER_ALIAS, null))
        // The settings screen finishes itself after the pick.
        assertEquals(true, settings.isFinishing)
        assertEquals(1, tabs.selectedTabPosition)
        // The first child of the weather list on the selected page is its current-weather card.
        val card = tabs.rootView.findViewById<RecyclerView>(R.id.weatherRecyclerView)!!.getChildAt(0)
        assertEquals("Бердск", card.findViewById<android.widget.TextView>(R.id.cityTitle)!!.text.toString())
    }
}
