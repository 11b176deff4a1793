package ru.fenroria.news.lib.weather

import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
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
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment
import stubs.server.StubServer
import unnamed.PreferencesFacade

/** J30: the weather tab of the launcher shows one page per city of the user's region, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeatherTabTest {

    @Before
    fun setUp() {
        StubServer.start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putInt(PreferencesFacade.KEY_REGION, 54).commit()
    }

    private fun openWeatherTab(): WeatherPagerFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_weather
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WeatherPagerFragment>().single()
    }

    @Test
    fun weatherTabShowsTheCitiesOfTheRegionAndTheFirstCitysWeather() {
        val view = openWeatherTab().requireView()
        val tabs = view.findViewById<TabLayout>(ru.fenroria.news.lib.weather.R.id.tabLayout)!!
        val list = view.findViewById<RecyclerView>(ru.fenroria.news.lib.weather.R.id.weatherRecyclerView)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (tabs.tabCount > 0 && list.childCount > 0) break
            Thread.sleep(50)
        }
        assertEquals(listOf("Новосибирск", "Бердск"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val card = list.getChildAt(0)
        assertEquals("Новосибирск", card.findViewById<TextView>(ru.fenroria.news.lib.weather.R.id.cityTitle)!!.text.toString())
        assertEquals("\u221212°", card.findViewById<TextView>(ru.fenroria.news.lib.weather.R.id.temperature)!!.text.toString())
    }
}
