/*
 * Launches MainActivity against StubServer and drives the news sections popup as a user would,
 * reading the screen back as visible text. digest starts every test from a reset server and a
 * fresh activity, waits for the digest list to fill, and returns the digest tab's container with
 * its DigestFragment. sections taps the toolbar item and returns the popup that Robolectric
 * recorded last. Navigation is checked through the container's child fragment manager, whose
 * tab_container slot holds the current screen.
 */
package ru.fenroria.news.lib.news

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import unnamed.InjectorLocator
import unnamed.NavigationController
import unnamed.Screens
import unnamed.rubricList
import unnamed.MenuRepository
import unnamed.AppGraph
import unnamed.RealmProvider
import unnamed.TabType

/**
 * The digest toolbar's "Разделы": the news menu popup shows the stand-in's rubrics and
 * the region's active themes under its Избранное and История buttons, and a tapped rubric or theme
 * opens its list on the tab's router; a list's "Разделы" (in its toolbar) shows it too, again after a tap
 * outside closed it; with no menu stored and no network it says the sections have not loaded.
 */
@RunWith(RobolectricTestRunner::class)
class NewsMenuJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private var launched: ActivityController<MainActivity>? = null

    @After
    fun closeActivity() {
        // Pause, stop and destroy run in lifecycle order, and idle lets the teardown's posted work
        // finish before the next test starts.
        launched?.pause()?.stop()?.destroy()
        idle()
    }

    /**
     * Collects the text of every shown TextView under view, depth first in child order. A hidden
     * view drops its whole subtree, so the lists compared are only what is visible.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun digest(): Pair<TabContainerFragment, DigestFragment> {
        StubServer.reset()
        // setup() takes the activity through create, start and resume, so its fragments exist once
        // idle() has run.
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { launched = it }.setup().get()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        val digest = tab.childFragmentManager.findFragmentById(R.id.tab_container) as DigestFragment
        // Counts adapter items rather than laid-out views. A missing view, list or adapter counts
        // as zero, so the wait keeps polling until the digest's data arrives.
        waitFor("the digest") { (digest.view?.findViewById<RecyclerView>(R.id.detailsRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        return tab to digest
    }

    /** "Разделы" tapped: the popup on screen. */
    private fun sections(digest: DigestFragment): PopupWindow {
        digest.onOptionsItemSelected(RoboMenuItem(R.id.sections))
        idle()
        // Robolectric's shadow application keeps the most recently shown popup, which the tap
        // above has just opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        return popup
    }

    @Test
    fun sectionsShowsTheMenuAndARubricOpensItsList() {
        val (tab, digest) = digest()
        val popup = sections(digest)
        // Rubrics can appear after the popup is already showing, so the test waits for one of them
        // before comparing the whole list.
        waitFor("the menu's rows") { "Экономика" in texts(popup.contentView) }

        val shown = texts(popup.contentView)
        assertEquals(listOf("Избранное", "История просмотров", "Политика", "Экономика", "Город", "Транспорт", "Спорт", "Культура", "Зима в городе", "Новое метро"), shown)

        val list = popup.contentView.findViewById<RecyclerView>(R.id.menuList)!!
        list.getChildAt(1).performClick()
        idle()
        // Tapping a row closes the popup before the rubric's list screen replaces the digest in
        // tab_container.
        assertTrue(!popup.isShowing)
        waitFor("the rubric's list") { tab.childFragmentManager.findFragmentById(R.id.tab_container) is NewsListFragment }
        val rubric = tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsListFragment
        // Re-reads the fragment's list on every call and gives an empty list while the fragment's
        // view does not exist yet.
        val rows = { rubric.view?.let { texts(it.findViewById<RecyclerView>(R.id.listRecyclerView)!!) }.orEmpty() }
        waitFor("the rubric's news") { rows().isNotEmpty() }
        assertTrue(rows().toString(), "Бюджет города на 2027 год принят в первом чтении" in rows())
    }

    @Test
    fun aThemeInTheSectionsOpensItsNews() {
        val (tab, digest) = digest()
        val popup = sections(digest)
        waitFor("the menu's themes") { "Новое метро" in texts(popup.contentView) }
        val list = popup.contentView.findViewById<RecyclerView>(R.id.menuList)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf("Новое метро") }.performClick()
        waitFor("the theme's list") { tab.childFragmentManager.findFragmentById(R.id.tab_container) is NewsListFragment }
        val theme = tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsListFragment
        // Polls until the theme's news appears in the list; the check is false while the fragment
        // has no view.
        waitFor("the theme's news") { theme.view?.let { "Мосты разведут раньше обычного" in texts(it.findViewById<RecyclerView>(R.id.listRecyclerView)!!) } == true }
    }

    @Test
    fun aListsSectionsShowTheMenuAgainAfterATapOutsideClosedIt() {
        val (tab, digest) = digest()
        // Dismissing the digest's popup stands for the tap outside, so the list's own Разделы has
        // to bring a popup back afterwards.
        sections(digest).dismiss()
        tab.getRouter().navigateTo(Screens.rubricList(NavigationController.RubricParams("Спорт", rubric = "sport")))
        idle()
        val list = tab.childFragmentManager.findFragmentById(R.id.tab_container) as NewsListFragment
        // the list's own toolbar menu: Поиск and Разделы
        val menu = list.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu

        // Runs the list toolbar's sections action the way a tap on it would.
        menu.performIdentifierAction(R.id.sections, 0)
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        waitFor("the list's menu") { popup.isShowing && "Экономика" in texts(popup.contentView) }
        // After this dismissal, the same popup object is expected to show again; the final check
        // reads this object, not a newly recorded popup.
        popup.dismiss()
        menu.performIdentifierAction(R.id.sections, 0)
        idle()
        assertTrue(popup.isShowing)
    }

    @Test
    fun offlineWithNoMenuStoredTheSectionsSayTheyHaveNotLoaded() {
        val (_, digest) = digest()
        val component = (InjectorLocator.find(digest.requireActivity()) as AppGraph).news
        // Clears the stored menu through MenuRepository on the app's own Realm wrapper, so the
        // popup has no stored menu to fall back on.
        MenuRepository(component.realmWrapper as RealmProvider).deleteMenu(MenuStoredObject(RealmList(), RealmList(), null, 0L))
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the refresh that follows cannot fetch the menu again.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        digest.refresh()
        idle()

        val popup = sections(digest)
        waitFor("the empty menu") { texts(popup.contentView).isNotEmpty() }
        // With nothing stored and nothing fetched, the two fixed buttons remain and a single row
        // shows the menu_empty text.
        assertEquals(listOf("Избранное", "История просмотров", digest.getString(R.string.menu_empty)), texts(popup.contentView))
    }
}
