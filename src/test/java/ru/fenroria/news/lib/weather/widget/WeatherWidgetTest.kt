/*
 * Checks the weather widgets under Robolectric through several routes: placing a widget via the
 * shadow AppWidgetManager, its configure and city screens, its WorkManager jobs, its saved
 * settings in the weather realm, and the renderers behind previews and resizing. setUp starts
 * StubServer and creates a new TestWorkManager for each test. tearDown recreates the realm so that
 * no widget config carries over to the next test. Weather arrives on background threads, so
 * widgetView and idleUntil drain the main looper and sleep in turns before any assertion reads a
 * view.
 */
package ru.fenroria.news.lib.weather.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.work.WorkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.core.CoreApp
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.weather.presentation.ui.activity.ConfigureActivity4x2
import ru.fenroria.news.lib.weather.presentation.ui.activity.WeatherSettingsActivity
import ru.fenroria.news.lib.weather.presentation.widget.DeleteWidgetWorker
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x2
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider2x1
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x1Info
import unnamed.RealmProviderImpl
import unnamed.WeatherComponent
import unnamed.WidgetConfig
import unnamed.WidgetStorageImpl
import unnamed.WidgetType
import stubs.server.StubServer

/** A weather widget placed on the home screen (of a fresh install) shows the weather of the user's city from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeatherWidgetTest {
    /**
     * The Robolectric application: the context for every widget call, and cast to CoreApp to reach
     * the weather component.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created anew in each setUp; tests read the unique work named by a widget id from it and run
     * that work on demand.
     */
    private lateinit var work: TestWorkManager

    @Before
    fun setUp() {
        StubServer.start()
        work = TestWorkManager(app)
    }

    /** The weather realm outlives the test: a widget id's saved settings go with it. */
    @After
    fun tearDown() = RealmProviderImpl().recreateRealm()

    /** The widget's view once [done] holds for it (the weather comes on a background thread). */
    private fun widgetView(id: Int, done: (View) -> Boolean): View {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // At most 100 rounds of idling plus a 50 ms sleep, about 5 s in all. If done never holds,
        // the last view is still returned and the caller's assertion reports the failure.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(widgets.getViewFor(id))) break
            Thread.sleep(50)
        }
        return widgets.getViewFor(id)
    }

    private fun idleUntil(done: () -> Boolean) {
        // The same polling as widgetView, but with no view; on timeout it returns silently, so the
        // assertion after it does the checking.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Reads the temperature from the content description, not the text; it is null until weather
     * is bound, which the tests use as the sign that loading has finished.
     */
    private fun View.temperature() = findViewById<View>(R.id.currentTemperature)!!.contentDescription?.toString()

    @Test
    fun aPlacedWidgetShowsTheCitysTemperatureAndSchedulesItsUpdates() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider2x1::class.java,
            R.layout.weather_widget_2x1)
        val view = widgetView(id) { it.temperature() != null }
        // The expected string uses U+2212 MINUS SIGN, not an ASCII hyphen.
        assertEquals("\u221212", view.temperature())
        assertEquals("Новосибирск", view.findViewById<TextView>(R.id.title)!!.text.toString())
        // Placing the widget must leave exactly one unique work, named by the widget id and still
        // enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, work.uniqueWork(id.toString()).single().state)
    }

    @Test
    fun theUpdateWorkerShowsTheCityChosenInTheWidgetsSettings() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider4x1Info::class.java,
            R.layout.weather_widget_4x1_info)
        // Waits for the first load, so the later change of title can only come from the worker
        // run.
        widgetView(id) { it.temperature() != null }
        // what the settings screen does on "done": save the settings, schedule the widget's updates
        val config = WidgetConfig(WidgetType.Widget4x1Info, "Бердск", "berdsk")
        // test() subscribes to the save and records its values; idleUntil waits until one value
        // has arrived, and assertValue requires it to be true.
        val saved = (app as CoreApp).appComponent().let { it as WeatherComponent }.widgetPreferencesUseCase()
            .saveWidgetConfig(id, config).test()
        idleUntil { saved.valueCount() == 1 }
        saved.assertValue(true)
        WeatherWidgetProvider.enqueueUpdate(app, id, WidgetType.Widget4x1Info, config.updateInterval)
        // Runs the enqueued work at once instead of waiting for config.updateInterval to pass.
        work.run(id.toString())
        val view = widgetView(id) { it.findViewById<TextView>(R.id.title)!!.text.toString() == "Бердск" }
        assertEquals("Бердск", view.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("\u221213", view.temperature())
    }

    @Test
    fun theSettingsScreenTakesTheCityPickedSavesTheWidgetShowsItAndReturnsOk() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider4x2::class.java,
            R.layout.weather_widget_4x2)
        // the launcher opens the provider's configure activity with the new widget's id
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(app, ConfigureActivity4x2::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val activity = Robolectric.buildActivity(ConfigureActivity4x2::class.java, intent).setup().get()
        val preview = activity.findViewById<ViewGroup>(R.id.widgetPreview)!!
        // The preview gets its child once the configure screen has loaded; the city label then
        // shows the default Новосибирск.
        idleUntil { preview.childCount > 0 }
        assertEquals("Новосибирск", activity.findViewById<TextView>(R.id.city)!!.text.toString())
        // the city row opens the city list (widget mode); Бердск is picked there and the list returns OK
        activity.findViewById<View>(R.id.city)!!.performClick()
        // Robolectric does not start the city list itself, so its intent is taken from the shadow
        // and the activity is built by hand.
        val citiesIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val cities = Robolectric.buildActivity(WeatherSettingsActivity::class.java, citiesIntent).setup().get()
        val list = cities.findViewById<RecyclerView>(R.id.cityRecyclerView)!!
        // Waits until both city rows are bound; position 1 is the one the later assertions expect
        // to be Бердск.
        idleUntil { list.childCount == 2 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { cities.isFinishing }
        // Delivers the city list's result code to the configure screen by hand, with no data
        // intent.
        shadowOf(activity).receiveResult(citiesIntent, shadowOf(cities).resultCode, null)
        idleUntil { activity.findViewById<TextView>(R.id.city)!!.text.toString() == "Бердск" }
        assertEquals("Бердск", activity.findViewById<TextView>(R.id.city)!!.text.toString())
        // Create must save the config, finish with RESULT_OK and the widget id, show Бердск's
        // weather and leave the update work enqueued.
        activity.findViewById<View>(R.id.createButton)!!.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // Read through a new storage over the realm, so the check covers the saved config and not
        // state the activity keeps in memory.
        assertEquals("berdsk", WidgetStorageImpl(RealmProviderImpl()).getConfig(id).cityAlias)
        assertEquals("\u221213", widgetView(id) { it.temperature() != null }.temperature())
        assertEquals(WorkInfo.State.ENQUEUED, work.uniqueWork(id.toString()).single().state)
    }

    @Test
    fun removedWidgetsLoseTheirSettings() {
        val storage = WidgetStorageImpl(RealmProviderImpl())
        storage.matchesConfig(41, WidgetConfig(WidgetType.Widget2x1, "Бердск", "berdsk"))
        WeatherWidgetProvider2x1().onDeleted(app, intArrayOf(41))
        // onDeleted enqueues DeleteWidgetWorker for id 41; the test finds that single work by the
        // worker's class-name tag and starts it by its id.
        work.workManager.startWork(work.workManager.getWorkInfosByTag(DeleteWidgetWorker::class.java.name).get().single().id.toString())
        idleUntil { !storage.isItemPresent(41) }
        assertEquals(false, storage.isItemPresent(41))
    }

    /** The settings screen's preview of a widget, sized as [type]'s renderer gives it. */
    private fun preview(type: WidgetType) =
        FrameLayout(app).apply { id = R.id.widgetPreview }.also { type.createItem(1).addPreview(it) }.getChildAt(0).layoutParams

    @Test
    fun the4x2WidgetsPreviewIsWiderThanItIsTall() =
        preview(WidgetType.Widget4x2).run { assertTrue("${width}x$height", width > height) }

    @Test
    fun the4x1InfoWidgetsPreviewIsWiderThanItIsTall() =
        preview(WidgetType.Widget4x1Info).run { assertTrue("${width}x$height", width > height) }

    @Test
    fun a4x2WidgetResizedToTheLargestSizeShowsItsInfoBlockAgain() {
        // A renderer made with 1 as its argument; no placed widget is needed to drive it.
        val renderer = WidgetType.Widget4x2.createItem(1)
        // Both RemoteViews are reapplied onto this one view in order, so the visibility read at
        // the end is what the larger size leaves after the smaller size has hidden the info block.
        val view = LayoutInflater.from(app).inflate(R.layout.weather_widget_4x2, null)
        // the provider's ratio and min width: standard size (no info block), then the largest
        for ((ratio, width) in listOf(1.5 to 150, 2.0 to 300)) RemoteViews(app.packageName, R.layout.weather_widget_4x2)
            .also { renderer.updateTemperature(ratio, width, it, app) }.reapply(app, view)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.weatherInfoBlock)!!.visibility)
    }

    @Test
    fun the4x2WidgetsPreviewIsAsOpaqueAsTheWidget() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidgetProvider4x2::class.java,
            R.layout.weather_widget_4x2)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(app, ConfigureActivity4x2::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val preview = Robolectric.buildActivity(ConfigureActivity4x2::class.java, intent).setup().get()
            .findViewById<ViewGroup>(R.id.widgetPreview)!!
        // A title that has been bound shows that the preview is drawn, and only then is its
        // background alpha read.
        idleUntil { preview.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        // the default settings: no transparency; a placed widget's background alpha is 255 - transparency
        assertEquals(255, preview.findViewById<View>(R.id.widgetContainer)!!.background.alpha)
    }
}
