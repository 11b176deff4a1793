package ru.fenroria.news.services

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.NuevoApp
import ru.fenroria.news.lib.core.R
import unnamed.AnalyticsEvent
import unnamed.AppComponent
import unnamed.AppRateConfig
import unnamed.AppRateController
import unnamed.AppRateDelegate
import unnamed.AppRateItem
import unnamed.EventBus

/** J42: the rate-the-app row of a feed, with the app component's AppRateController (AppRatePresenter). */
@RunWith(RobolectricTestRunner::class)
class AppRateTest {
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

    private fun View.question() = findViewById<TextView>(R.id.question)!!
    private fun View.positive() = findViewById<Button>(R.id.positiveButton)!!
    private fun View.negative() = findViewById<Button>(R.id.negativeButton)!!

    @Test
    fun fromTheThirdLaunchTheFeedAsksToRateAndAYesLeadsToTheStore() {
        repeat(AppRateConfig.MIN_LAUNCHES) { controller.onSessionStart() }
        var rated = false
        controller.addListener(object : AppRateController.AppRateListener {
            override fun onRated() { rated = true }
        })

        val row = bindRow()
        assertEquals(app.getString(R.string.do_you_like_the_app, app.appName), row.question().text.toString())
        row.positive().performClick()
        assertEquals(app.getString(R.string.rate_the_app), row.question().text.toString())
        row.positive().performClick()

        assertTrue(rated)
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
}
