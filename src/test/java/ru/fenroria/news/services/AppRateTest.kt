/*
 * Drives the app-rate prompt end to end under Robolectric. MainActivity is launched a given number
 * of times, an article is opened through the digest tab's router, and the app-rate row is found in
 * the article's list and tapped. The StubServer starts once per class and is reset before each
 * test. Each test subscribes its own TestObserver to AppRate analytics events on the EventBus, and
 * the Action parameters of those events, in order, show which answers were recorded. Launch counts
 * carry over within a test, so successive launch() calls add up.
 */
package ru.fenroria.news.services

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertEquals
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
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.AnalyticsEvent
import unnamed.AppRateConfig
import unnamed.AppRateItem
import unnamed.EventBus
import unnamed.FeedAdapter2
import unnamed.NewsDetailsParams
import unnamed.Screens
import unnamed.TabType
import unnamed.newsDetails

/**
 * From the launcher: after the config's launches, an article opened on the digest tab asks,
 * in the app-rate row after its footer, whether the reader likes the app; the launcher's activity
 * hears the answers (the store page, or the support screen on the tab).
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

    private val app get() = RuntimeEnvironment.getApplication() as NuevoApp
    private val events = TestObserver<AnalyticsEvent>()

    @Before
    fun setUp() {
        StubServer.reset()
        // Only events of the AppRate category reach the observer, so actions() lists just the
        // prompt's answers.
        EventBus.observe<AnalyticsEvent>().filter { it.category() == "AppRate" }.subscribe(events)
    }

    /** [count] launches from the launcher, each closed but the last. */
    private fun launch(count: Int): MainActivity {
        // All launches but the last are set up, finished and destroyed, so each counts as a launch
        // and none stays open; launch(1) repeats nothing.
        repeat(count - 1) {
            Robolectric.buildActivity(MainActivity::class.java).setup().apply { get().finish() }.pause().stop().destroy()
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun digestTab(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment

    private fun shown(tab: TabContainerFragment) = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    /** Article [id] opened on the digest tab's router; its list scrolled to the app-rate row, which is returned. */
    private fun appRateRow(tab: TabContainerFragment, id: Long): View {
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(id)))
        idle()
        val list = (shown(tab) as NewsDetailsFragment).requireView().findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        // A lambda, so the adapter's items are read again on every check; orEmpty() covers a list
        // whose items are not set yet.
        val rows = { (list.adapter as FeedAdapter2).items.orEmpty() }
        waitFor("the article's app-rate row") { AppRateItem in rows() }
        val position = rows().indexOf(AppRateItem)
        // A row far down the list has no view holder until it is scrolled into view and laid out,
        // and findViewHolderForAdapterPosition would give null.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null when the question view is hidden, which is how the tests tell that no prompt is shown.
     */
    private fun View.question() = findViewById<TextView>(R.id.question)!!.takeIf { it.isShown }?.text?.toString()

    /**
     * The button is chosen by its label, whichever of the two carries it; single fails if neither
     * or both do.
     */
    private fun View.tap(label: String) =
        listOf(R.id.positiveButton, R.id.negativeButton).map { findViewById<Button>(it)!! }.single { it.text == label }.performClick()

    private fun actions() = events.values().map { it.params()["Action"] }

    @Test
    fun fromTheConfigsLaunchAnArticleAsksToRateAndRatingOpensTheStorePage() {
        val activity = launch(AppRateConfig.MIN_LAUNCHES)
        val row = appRateRow(digestTab(activity), 1001)

        assertEquals("Вам нравится приложение «${app.appName}»?", row.question())
        row.tap("Да")
        assertEquals("Оцените приложение в магазине", row.question())
        row.tap("Оценить")

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent views the Play Store details page for the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
        assertEquals(null, row.question())
        assertEquals(listOf("like", "rate"), actions())
    }

    @Test
    fun aNoThenWriteOpensTheSupportScreenOnTheDigestTabAndBackReturnsToTheArticle() {
        val activity = launch(AppRateConfig.MIN_LAUNCHES)
        val tab = digestTab(activity)
        val row = appRateRow(tab, 1001)

        row.tap("Нет")
        assertEquals("Что нам стоит исправить?", row.question())
        row.tap("Написать")
        idle()

        assertTrue(shown(tab) is SupportFragment)
        assertEquals(listOf("dislike", "feedback"), actions())
        @Suppress("DEPRECATION") activity.onBackPressed()
        idle()
        assertTrue(shown(tab) is NewsDetailsFragment)
    }

    @Test
    fun beforeTheConfigsLaunchNoArticleAsksAndAWontSayDeclinesForGood() {
        // One launch short of the config: the row is present but its question is hidden.
        val early = launch(AppRateConfig.MIN_LAUNCHES - 1)
        assertEquals(null, appRateRow(digestTab(early), 1001).question())
        early.finish()

        // launch(1) adds one more launch, making MIN_LAUNCHES in all, so this article asks.
        val tab = digestTab(launch(1))
        val row = appRateRow(tab, 1001)
        row.tap("Нет")
        row.tap("Не скажу")

        assertEquals(listOf("dislike", "decline"), actions())
        // After the decline, a second article's row asks nothing even though the launch count is
        // reached.
        assertEquals(null, appRateRow(tab, 1002).question())
    }
}
