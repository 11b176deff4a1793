/*
 * Checks the profile tab's weather and news widget screens against widget configs the tests save
 * themselves. setUp starts the stub server, resets the component holders, stores a region in the
 * default shared preferences and deletes every item in WidgetStorageImpl. Each test saves its
 * config, waiting for or blocking on the save, before openProfileTab builds the activity. The
 * controller is kept so closeActivity can pause, stop and destroy that activity afterwards. tapRow
 * opens a settings row by its title, and shownPage returns the pager's page view only when exactly
 * one widget is listed.
 */
package ru.fenroria.news.lib.profile

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NewsWidgetSettingsFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.WeatherWidgetSettingsFragment
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider2x1
import ru.fenroria.news.lib.weather.widget.TestWorkManager
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.AuthorizationComponentHolder
import unnamed.PreferencesFacade
import unnamed.ProfileComponentHolder
import unnamed.RealmProviderImpl
import unnamed.TabType
import unnamed.WeatherComponent
import unnamed.WidgetConfig
import unnamed.WidgetStorageImpl
import unnamed.WidgetType

/** From the launcher: the profile tab's widget rows list the placed widgets, each with its settings. */
@RunWith(RobolectricTestRunner::class)
class WidgetSettingsJobsTest {

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var tab: TabContainerFragment

    @Before
    fun setUp() {
        StubServer.start()
        AuthorizationComponentHolder.reset()
        ProfileComponentHolder.reset()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the region is stored before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PreferencesFacade.KEY_REGION, 54).commit()
        // the weather realm lives as long as the process: no widgets of earlier tests
        WidgetStorageImpl(RealmProviderImpl()).let { storage -> storage.getItems().forEach { storage.delete(it.index) } }
    }

    private fun openProfileTab() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_profile
        idle()
        tab = controller.get().supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
    }

    @After
    fun closeActivity() {
        // The isInitialized guard covers a test that fails before openProfileTab. Destroying the
        // activity ends it before the next test builds another.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        idle()
    }

    private fun shown(): Fragment = tab.childFragmentManager.findFragmentById(R.id.tab_container)!!

    /** Taps the settings row titled [title]. */
    private fun tapRow(title: Int) {
        // Same row search as the other settings tests: each position is scrolled to and bound
        // before its title is compared, and unbound rows are skipped.
        val list = shown().requireView().findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)!!
        val text = controller.get().getString(title)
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
        // No row with the wanted title fails the test and names that title.
        throw AssertionError("no row $text")
    }

    /** The settings page the widgets' pager shows. */
    private fun shownPage(screen: Fragment): View? {
        val pager = screen.requireView().findViewById<ViewPager>(R.id.settingsPager)!!
        // With no pages or several the helper gives null, so the waits keep polling. With one page
        // the screen's only child fragment is taken as that page, and singleOrNull also gives null
        // while there are more children.
        if (pager.adapter?.count != 1) return null
        return screen.childFragmentManager.fragments.singleOrNull()?.view
    }

    @Test
    fun theWeatherWidgetsRowListsThePlacedWidgetWithItsCity() {
        // a widget placed on the home screen, its city chosen in its settings
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        TestWorkManager(app)
        // ShadowAppWidgetManager.createWidget creates a widget id bound to the 2x1 provider and
        // layout and runs the provider's update for it.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider2x1::class.java,
            R.layout.weather_widget_2x1)
        // The wait ends once the placed widget's temperature view has a content description,
        // showing the provider has filled the widget.
        waitFor("the placed widget's weather") {
            shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById<View>(R.id.currentTemperature)!!.contentDescription != null
        }
        // The config is saved through the app component's use case; test() subscribes a test
        // observer, and a valueCount of 1 means the save has emitted its result.
        val saved = ((app as CoreApp).appComponent() as WeatherComponent).widgetPreferencesUseCase()
            .saveWidgetConfig(id, WidgetConfig(WidgetType.Widget2x1, "Бердск", "berdsk")).test()
        waitFor("the settings saved") { saved.valueCount() == 1 }
        openProfileTab()
        tapRow(R.string.settings_weather_widget)
        val screen = shown() as WeatherWidgetSettingsFragment
        waitFor("the widget's settings page") {
            // The page counts as shown only once it displays the city from the saved config.
            shownPage(screen)?.findViewById<TextView>(R.id.city)?.text?.toString() == "Бердск"
        }
        // a placed widget's settings are saved as they change: no "create" button
        assertEquals(View.GONE, shownPage(screen)!!.findViewById<View>(R.id.createButton)!!.visibility)
    }

    @Test
    fun theNewsWidgetsRowListsThePlacedWidgetWithItsPreview() {
        // blockingGet holds the test thread until the config is stored, so the screen opened next
        // can list it. The numbers are passed as they stand.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        ((app as CoreApp).appComponent() as WeatherComponent).newsWidgetsInteractor()
            .saveWidgetConfig(62, NewsWidgetConfig(62, NewsWidgetType.Widget4x2, 1800)).blockingGet()
        openProfileTab()
        tapRow(R.string.settings_news_widget)
        val screen = shown() as NewsWidgetSettingsFragment
        waitFor("the widget's preview") {
            // The preview title comes from the news the stub server serves.
            shownPage(screen)?.findViewById<TextView>(R.id.appwidgetTitle)?.text?.toString() == "В Новосибирске открыли новый мост"
        }
        assertEquals(View.GONE, shownPage(screen)!!.findViewById<View>(R.id.createButton)!!.visibility)
    }

    @Test
    fun withNoNewsWidgetsPlacedTheScreenSaysSo() {
        // This test saves no news widget config before opening the screen.
        openProfileTab()
        tapRow(R.string.settings_news_widget)
        val error = shown().requireView().findViewById<TextView>(R.id.errorText)!!
        // The empty-state text is shown after loading, so its visibility is waited for before the
        // text is compared.
        waitFor("the empty state") { error.visibility == View.VISIBLE }
        assertEquals(controller.get().getString(R.string.no_widgets_added), error.text.toString())
    }
}
