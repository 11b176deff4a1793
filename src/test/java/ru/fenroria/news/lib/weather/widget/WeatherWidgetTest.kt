package ru.fenroria.news.lib.weather.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.work.WorkInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.presentation.widget.DeleteWidgetWorker
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider2x1
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x1Info
import unnamed.RealmProviderImpl
import unnamed.WeatherComponent
import unnamed.WidgetConfig
import unnamed.WidgetStorageImpl
import unnamed.WidgetType
import stubs.server.StubServer
import unnamed.PreferencesFacade

/** J32: a weather widget placed on the home screen shows the weather of the user's city from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeatherWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var work: TestWorkManager

    @Before
    fun setUp() {
        StubServer.start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PreferencesFacade.KEY_REGION, 54).commit()
        work = TestWorkManager(app)
    }

    /** The widget's view once [done] holds for it (the weather comes on a background thread). */
    private fun widgetView(id: Int, done: (View) -> Boolean): View {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(widgets.getViewFor(id))) break
            Thread.sleep(50)
        }
        return widgets.getViewFor(id)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun View.temperature() = findViewById<View>(R.id.currentTemperature)!!.contentDescription?.toString()

    @Test
    fun aPlacedWidgetShowsTheCitysTemperatureAndSchedulesItsUpdates() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider2x1::class.java,
            R.layout.weather_widget_2x1)
        val view = widgetView(id) { it.temperature() != null }
        assertEquals("\u221212", view.temperature())
        assertEquals("Новосибирск", view.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(WorkInfo.State.ENQUEUED, work.uniqueWork(id.toString()).single().state)
    }

    @Test
    fun theUpdateWorkerShowsTheCityChosenInTheWidgetsSettings() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider4x1Info::class.java,
            R.layout.weather_widget_4x1_info)
        widgetView(id) { it.temperature() != null }
        // what the settings screen does on "done": save the settings, schedule the widget's updates
        val config = WidgetConfig(WidgetType.Widget4x1Info, "Бердск", "berdsk")
        val saved = (app as CoreApp).appComponent().let { it as WeatherComponent }.widgetPreferencesUseCase()
            .saveWidgetConfig(id, config).test()
        idleUntil { saved.valueCount() == 1 }
        saved.assertValue(true)
        WeatherWidgetProvider.enqueueUpdate(app, id, WidgetType.Widget4x1Info, config.updateInterval)
        work.run(id.toString())
        val view = widgetView(id) { it.findViewById<TextView>(R.id.title)!!.text.toString() == "Бердск" }
        assertEquals("Бердск", view.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("\u221213", view.temperature())
    }

    @Test
    fun removedWidgetsLoseTheirSettings() {
        val storage = WidgetStorageImpl(RealmProviderImpl())
        storage.matchesConfig(41, WidgetConfig(WidgetType.Widget2x1, "Бердск", "berdsk"))
        WeatherWidgetProvider2x1().onDeleted(app, intArrayOf(41))
        work.workManager.startWork(work.workManager.getWorkInfosByTag(DeleteWidgetWorker::class.java.name).get().single().id.toString())
        idleUntil { !storage.isItemPresent(41) }
        assertEquals(false, storage.isItemPresent(41))
    }
}
