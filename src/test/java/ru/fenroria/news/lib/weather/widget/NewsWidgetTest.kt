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
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x2
import stubs.server.StubServer
import unnamed.PreferencesFacade

/** J34: a news widget placed on the home screen shows the region's latest news from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var work: TestWorkManager

    @Before
    fun setUp() {
        StubServer.start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(PreferencesFacade.KEY_REGION, 54).commit()
        work = TestWorkManager(app)
    }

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
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(NewsWidgetProvider4x2::class.java,
            R.layout.new_widget_4x2)
        val view = widgetView(id) { it.text(R.id.appwidgetTitle).isNotEmpty() }
        assertEquals("В Новосибирске открыли новый мост", view.text(R.id.appwidgetTitle))
        assertEquals("1520", view.text(R.id.appwidgetViews))
        assertEquals("14", view.text(R.id.appwidgetComments))
        assertEquals(WorkInfo.State.ENQUEUED, work.uniqueWork("news_widget_$id").single().state)
    }
}
