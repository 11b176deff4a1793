package ru.fenroria.news.services

import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.NuevoApp
import ru.fenroria.news.lib.core.R
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment
import stubs.server.StubServer
import unnamed.AnalyticsEvent
import unnamed.AppComponent
import unnamed.AppRateConfig
import unnamed.AppRateController
import unnamed.AppRateDelegate
import unnamed.AppRateItem
import unnamed.EventBus
import unnamed.TabType

/**
 * J42: the rate-the-app row of a feed, with the app component's AppRateController (AppRatePresenter);
 * the launcher's launches count and its activity hears the answers.
 */
@RunWith(RobolectricTestRunner::class)
class AppRateTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private lateinit var app: NuevoApp
    private lateinit var controller: AppRateController
    private val events = TestObserver<AnalyticsEvent>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as NuevoApp
        controller = (app.appComponent as AppComponent).provideImageLoader()
        EventBus.observe<AnalyticsEvent>().filter { it.category() == "AppRate" }.subscribe(events)
    }

    private fun bindRow(): View {
        val adapter = ListDelegationAdapter<List<Any>>(AppRateDelegate(controller))
        adapter.items = listOf(AppRateItem)
        // a feed lives in an activity of the app's theme
        val parent = FrameLayout(ContextThemeWrapper(app, ru.fenroria.news.R.style.AppTheme))
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }

    /** [count] launches from the launcher, each closed but the last. */
    private fun launch(count: Int): MainActivity {
        repeat(count - 1) {
            val closed = Robolectric.buildActivity(MainActivity::class.java).setup()
            closed.get().finish()
            closed.pause().stop().destroy()
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun View.question() = findViewById<TextView>(R.id.question)!!
    private fun View.positive() = findViewById<Button>(R.id.positiveButton)!!
    private fun View.negative() = findViewById<Button>(R.id.negativeButton)!!

    @Test
    fun fromTheThirdLaunchTheFeedAsksToRateAndAYesOpensTheStorePage() {
        val activity = launch(AppRateConfig.MIN_LAUNCHES)

        val row = bindRow()
        assertEquals(app.getString(R.string.do_you_like_the_app, app.appName), row.question().text.toString())
        row.positive().performClick()
        assertEquals(app.getString(R.string.rate_the_app), row.question().text.toString())
        row.positive().performClick()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
        assertFalse(row.question().visibility == View.VISIBLE)
        assertEquals(listOf("like", "rate"), events.values().map { it.params()["Action"] })
        // answered: a new feed no longer asks
        val next = bindRow()
        assertFalse(next.question().visibility == View.VISIBLE)
    }

    @Test
    fun beforeTheThirdLaunchTheRowStaysHidden() {
        controller.onSessionStart()

        val row = bindRow()

        assertFalse(row.question().visibility == View.VISIBLE)
        assertFalse(row.positive().visibility == View.VISIBLE)
    }

    @Test
    fun aNoLeadsToFeedbackAndWontSayDeclinesForGood() {
        repeat(AppRateConfig.MIN_LAUNCHES) { controller.onSessionStart() }

        val row = bindRow()
        row.negative().performClick()
        assertEquals(app.getString(R.string.whats_wrong), row.question().text.toString())
        row.negative().performClick()

        assertEquals(listOf("dislike", "decline"), events.values().map { it.params()["Action"] })
        assertFalse(bindRow().question().visibility == View.VISIBLE)
    }

    @Test
    fun aNoThenWriteOpensTheSupportScreenOnTheShownTab() {
        val activity = launch(AppRateConfig.MIN_LAUNCHES)

        val row = bindRow()
        row.negative().performClick()
        row.positive().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val tab = activity.tabFragment(activity.tabs.tabAt(activity.tabs.positionOf(TabType.Digest)))!!
        assertTrue(tab.childFragmentManager.findFragmentById(ru.fenroria.news.R.id.tab_container) is SupportFragment)
        assertEquals(listOf("dislike", "feedback"), events.values().map { it.params()["Action"] })
    }
}
