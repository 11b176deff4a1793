/*
 * Opens MainActivity's weather tab under Robolectric and checks what WeatherPagerFragment shows:
 * its tabs, the selected page and the first card of the page's RecyclerView. loadedPages builds a
 * new activity on every call and polls the main looper until the tabs and a card appear. A test
 * can therefore call it again after changing stored data and see how a fresh screen reads that
 * data. Preferences and the weather realm are changed directly, to set a chosen city or an
 * outdated reading. tearDown recreates the realm afterwards.
 */
package ru.fenroria.news.lib.weather

import android.os.Looper
import android.widget.TextView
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
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment
import ru.fenroria.news.texts
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.PreferencesFacade
import unnamed.RealmProviderImpl

/**
 * The weather tab of the launcher shows one page per city of the user's region (on a fresh
 * install the app's region), from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherTabTest {

    @Before
    fun setUp() {
        StubServer.start()
    }

    /** The weather realm outlives the test (the stand-in keeps it per process): a changed reading goes. */
    @After
    fun tearDown() = RealmProviderImpl().recreateRealm()

    /**
     * Selecting the bottom navigation item and idling the looper attaches the tab. The pager is
     * found among the children of the top-level fragments, and single() fails unless there is
     * exactly one.
     */
    private fun openWeatherTab(): WeatherPagerFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_weather
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WeatherPagerFragment>().single()
    }

    /** The tab's pages once the stand-in answered: the tab row and the first row of the shown page. */
    private fun loadedPages(): Pair<TabLayout, RecyclerView> {
        val view = openWeatherTab().requireView()
        val tabs = view.findViewById<TabLayout>(ru.fenroria.news.lib.weather.R.id.tabLayout)!!
        val list = view.findViewById<RecyclerView>(ru.fenroria.news.lib.weather.R.id.weatherRecyclerView)!!
        // Up to 100 rounds, 50 ms apart. The loop stops once there is any tab and any card. On
        // timeout it returns the views as they are, and the callers' assertions report the
        // failure.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (tabs.tabCount > 0 && list.childCount > 0) break
            Thread.sleep(50)
        }
        return tabs to list
    }

    @Test
    fun weatherTabShowsTheCitiesOfTheRegionAndTheFirstCitysWeather() {
        val (tabs, list) = loadedPages()
        // The tabs follow the region's city order.
        assertEquals(listOf("Новосибирск", "Бердск"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val card = list.getChildAt(0)
        assertEquals("Новосибирск", card.findViewById<TextView>(ru.fenroria.news.lib.weather.R.id.cityTitle)!!.text.toString())
        // U+2212 minus: the reading shows as −12°.
        assertEquals("\u221212°", card.findViewById<TextView>(ru.fenroria.news.lib.weather.R.id.temperature)!!.text.toString())
    }

    @Test
    fun theCityChosenBeforeOpensItsPage() {
        // commit writes synchronously, so the alias is stored before the activity that reads it is
        // built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putString(PreferencesFacade.KEY_WEATHER_ALIAS, "berdsk").commit()
        val (tabs, list) = loadedPages()
        // The stored alias berdsk selects the second tab.
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals("Бердск", list.getChildAt(0).findViewById<TextView>(ru.fenroria.news.lib.weather.R.id.cityTitle)!!.text.toString())
    }

    @Test
    fun anOutdatedReadingOfTheFirstCityIsLoadedAgain() {
        // The first load fills the realm with readings.
        loadedPages()
        // Two hours later the first city's stored reading is outdated, the second's is not.
        RealmProviderImpl().getRealm().use { realm ->
            realm.executeTransaction {
                // Inside one transaction, the reading is set to -30 and its timeLog is moved two
                // hours back (2 * 3600 * 1000 = 7,200,000 ms).
                it.where(CurrentWeatherStoredObject::class.java).equalTo("city", "novosibirsk").findFirst()!!
                    .apply { temperature = -30; timeLog = System.currentTimeMillis() - 2 * 3600 * 1000 }
            }
        }
        // A second activity reads the realm again. The expected −12° can only come from a new
        // load, because the stored value is now -30.
        val (_, list) = loadedPages()
        val temperature = { list.getChildAt(0).findViewById<TextView>(ru.fenroria.news.lib.weather.R.id.temperature)!!.text.toString() }
        waitFor("the first city's reading loaded again") { temperature() == "\u221212°" }
    }

    @Test
    fun aCitysForecastShowsItsAdRow() {
        val (_, list) = loadedPages()
        // Scrolling to position 2 makes the RecyclerView bind that row, and texts then collects
        // what the list shows.
        list.scrollToPosition(2)
        waitFor("the forecast's ad row") { "Sample advertiser" in texts(list) }
    }
}
