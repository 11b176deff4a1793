/*
 * Places news widgets through Robolectric's AppWidgetManager shadow and checks their views, their
 * saved settings and the WorkManager work kept for them. A TestWorkManager is made before each
 * test, so the providers' scheduling goes to its in-memory database, where tests look up unique
 * work by name. widgetView polls the main looper until a condition holds. Some tests use it only
 * as a wait, with a condition that has nothing to do with the widget. The interactor comes from
 * the app's component, cast from CoreApp to WeatherComponent, and reads back saved configs and
 * widget data.
 */
package ru.fenroria.news.lib.weather.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.weather.presentation.appwidget.NewsDeleteWidgetWorker
import ru.fenroria.news.lib.weather.presentation.appwidget.activity.NewsConfigureActivity4x2
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x1
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x2
import ru.fenroria.news.lib.weather.presentation.appwidget.view.NewsListWidgetService4x3
import unnamed.PreferencesStorageImpl
import unnamed.WeatherComponent
import stubs.server.StubServer

/** A news widget placed on the home screen (of a fresh install) shows the region's latest news from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var work: TestWorkManager

    @Before
    fun setUp() {
        StubServer.start()
        // Made anew for every test, so enqueued work starts from an empty database.
        work = TestWorkManager(app)
    }

    /**
     * Up to 100 rounds, 50 ms apart. The widget's view is fetched again each round rather than
     * kept, and the final fetch is returned even if done never held.
     */
    private fun widgetView(id: Int, done: (View) -> Boolean): View {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(widgets.getViewFor(id))) break
            Thread.sleep(50)
        }
        return widgets.getViewFor(id)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aPlacedNewsWidgetShowsTheLatestNewsAndSchedulesItsUpdates() {
        // The shadow assigns the widget id. That id names the unique work news_widget_<id> checked
        // at the end of the test.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(NewsWidgetProvider4x2::class.java,
            R.layout.new_widget_4x2)
        val view = widgetView(id) { it.text(R.id.appwidgetTitle).isNotEmpty() }
        assertEquals("В Новосибирске открыли новый мост", view.text(R.id.appwidgetTitle))
        assertEquals("1520", view.text(R.id.appwidgetViews))
        assertEquals("14", view.text(R.id.appwidgetComments))
        // One unique work per widget, named news_widget_ followed by its id, which is waiting as
        // ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, work.uniqueWork("news_widget_$id").single().state)
    }

    @Test
    fun theSettingsScreenSavesTheUpdateTimeSwitchAndTheWidgetShowsIt() {
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(NewsWidgetProvider4x2::class.java,
            R.layout.new_widget_4x2)
        // the launcher opens the provider's configure activity (appwidget XML) with the new widget's id
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, NewsConfigureActivity4x2::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // setup takes the activity through create, start and resume, after which it fills its
        // widget preview.
        val controller = Robolectric.buildActivity(NewsConfigureActivity4x2::class.java, intent).setup()
        val activity = controller.get()
        val preview = activity.findViewById<ViewGroup>(R.id.widgetPreview)!!
        // The wait is on the preview inside the activity, not on the placed widget.
        widgetView(id) { preview.childCount > 0 && preview.text(R.id.appwidgetTitle).isNotEmpty() }
        assertEquals("В Новосибирске открыли новый мост", preview.text(R.id.appwidgetTitle))
        // The update time is hidden by default. The showUpdateTime click shows it in the preview
        // at once, before anything is saved.
        assertEquals(View.GONE, preview.findViewById<View>(R.id.appwidgetTime)!!.visibility)
        activity.findViewById<View>(R.id.showUpdateTime)!!.performClick()
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.appwidgetTime)!!.visibility)
        // The wait on the next lines ends when the activity is finishing after the create button.
        activity.findViewById<View>(R.id.createButton)!!.performClick()
        widgetView(id) { activity.isFinishing }
        // A configure activity returns RESULT_OK with the widget's id in EXTRA_APPWIDGET_ID, which
        // is how the launcher learns that the widget should stay.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val widget = widgetView(id) { it.findViewById<View>(R.id.appwidgetTime)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.appwidgetTime)!!.visibility)
        val interactor = ((app as CoreApp).appComponent() as WeatherComponent).newsWidgetsInteractor()
        // test() subscribes and records the values. The wait ends at one value, which carries the
        // saved config.
        val saved = interactor.loadNewsWidgetData(id, NewsWidgetType.Widget4x2).test()
        widgetView(id) { saved.valueCount() == 1 }
        assertEquals(true, saved.values().single().config.isUpdateTimeVisible)
        // Destroying the controller ends the activity's lifecycle inside the test.
        controller.destroy()
    }

    @Test
    fun theListWidgetHasARowForEachNewsOfItsLastReload() {
        val interactor = ((app as CoreApp).appComponent() as WeatherComponent).newsWidgetsInteractor()
        // Loads data for a Widget4x3 with id 53, which no createWidget call made. The test waits
        // for one value before it builds the rows.
        val loaded = interactor.loadNewsWidgetData(53, NewsWidgetType.Widget4x3).test()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded.valueCount() == 1) break
            Thread.sleep(50)
        }
        // started with no news in its intent, as before the first load
        val intent = Intent().putExtra("bundle_item", Bundle().apply { putSerializable("list_news_widget", ArrayList<Any>()) })
        // The factory is built directly with an empty news list in its intent, so any rows must
        // come from onDataSetChanged.
        val rows = NewsListWidgetService4x3.ListRemoteViewsFactory(app, intent, NewsWidgetType.Widget4x3.name)
        rows.onCreate()
        rows.onDataSetChanged()
        // The row count must equal the interactor's current data for the type and be above zero,
        // so the rows come from the reload, not from the intent's empty list.
        assertEquals(interactor.getData(NewsWidgetType.Widget4x3.name).size, rows.count)
        assertEquals(true, rows.count > 0)
    }

    @Test
    fun aRemovedNewsWidgetLosesItsSettingsAndItsUpdates() {
        val interactor = ((app as CoreApp).appComponent() as WeatherComponent).newsWidgetsInteractor()
        // blockingGet waits until the config for 52 is saved, before the update is scheduled.
        interactor.saveWidgetConfig(52, NewsWidgetConfig(52, NewsWidgetType.Widget4x1, 1800)).blockingGet()
        NewsWidgetProvider.scheduleUpdateWidget(app, 52, NewsWidgetType.Widget4x1, 1800)
        // Deleting the widget cancels the unique work news_widget_52 and enqueues a
        // NewsDeleteWidgetWorker request, found below by its class-name tag.
        NewsWidgetProvider4x1().onDeleted(app, intArrayOf(52))
        assertEquals(WorkInfo.State.CANCELLED, work.uniqueWork("news_widget_52").single().state)
        // TestWorkManager starts nothing by itself, so the test starts the deletion by its id. The
        // work then runs on the manager's executor thread, and the loop below waits for its
        // result.
        work.workManager.startWork(
            work.workManager.getWorkInfosByTag(NewsDeleteWidgetWorker::class.java.name).get().single().id.toString())
        val settings = PreferencesStorageImpl(app.preferences)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Polls until the stored configs no longer contain 52. After that, the whole stored
            // string must be empty.
            if (!settings.getWidgetsConfig().contains("52")) break
            Thread.sleep(50)
        }
        assertEquals("", settings.getWidgetsConfig())
    }
}
