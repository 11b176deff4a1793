/*
 * Exercises the news list screens from a launched MainActivity against StubServer: rubric lists,
 * the pagers opened from their rows, favourites, history, search and the empty state. Before each
 * test the server is reset and the news realm recreated; after each test the activity is
 * destroyed. Navigation goes through the digest tab's router, or through the news menu popup
 * opened from a toolbar's Разделы item. Because results load asynchronously, every step waits on
 * visible text or on repository state read through the favourite and history interactors before
 * the next action.
 */
package ru.fenroria.news.lib.news

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.MainActivity
import ru.fenroria.news.texts
import ru.fenroria.news.R
import ru.fenroria.news.idle
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractListFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.waitFor
import stubs.server.StubServer
import io.reactivex.schedulers.Schedulers
import androidx.appcompat.widget.Toolbar
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment
import unnamed.GetFavoriteInteractor
import unnamed.InjectorLocator
import unnamed.NavigationController
import unnamed.NewsDetailsParams
import unnamed.ResourceProviderFactory
import unnamed.Screens
import unnamed.TabType
import unnamed.GetHistoryInteractor
import unnamed.newsArchiveScreen
import unnamed.newsFeedScreen
import unnamed.search
import android.widget.EditText
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchFragment
import unnamed.newsDetails
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.core.CoreApp
import unnamed.AppComponent
import unnamed.PreferencesFacade
import unnamed.StartScreen
import org.robolectric.annotation.Config
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractModularFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryModularFragment
import androidx.viewpager.widget.ViewPager
import unnamed.RealmWrapperImpl
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragment
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment

/**
 * The news list jobs from the launcher, against the stand-in news server: a rubric picked in a
 * menu opens its list in the digest tab, its rows dated, and a row opens the pager on its news, a
 * swipe shows the next one; starred articles are in the favourites and a read one in the
 * history, both opened by the news menu's buttons, their rows open their pagers, and a star
 * taken off in the favourites' pager takes the news off the list; search lists the news found for
 * the typed text; a rubric without news shows the empty state with its message.
 */
@RunWith(RobolectricTestRunner::class)
class NewsListJobsTest {

    /**
     * StubServer starts once, before any test launches the activity.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** The news store outlives a test (Robolectric keeps the sandbox): each test starts with none read or starred. */
    @Before
    fun reset() {
        StubServer.reset()
        RealmWrapperImpl(0).recreateRealm()
    }

    /**
     * Held so closeActivity can tear the activity down after the test, pass or fail.
     */
    private var launched: ActivityController<MainActivity>? = null

    /** The test's activity closes, so work it started (an article's comments, a list's page) ends with it. */
    @After
    fun closeActivity() {
        launched?.pause()?.stop()?.destroy()
        idle()
    }

    private fun digestTab(): TabContainerFragment {
        // The controller is stored before setup(), so teardown reaches it even if setup throws.
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { launched = it }.setup().get()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Digest.containerTag) as TabContainerFragment
        // the tab's digest has loaded, so none of its work is still running when the test ends
        waitFor("the digest") { (shown(tab)?.view?.findViewById<RecyclerView>(R.id.detailsRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        return tab
    }

    private fun shown(tab: TabContainerFragment): Fragment? = tab.childFragmentManager.findFragmentById(R.id.tab_container)

    /**
     * The texts shown in the list fragment's RecyclerView.
     */
    private fun rows(list: AbstractListFragment): List<String> {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!!
        return texts(recycler)
    }

    @Test
    fun aRubricPickedInTheMenuShowsItsNews() {
        val tab = digestTab()
        ResourceProviderFactory.create(tab.requireContext())
            .openRubric(tab.getRouter(), NavigationController.RubricParams("Экономика", rubric = "economics"))
        idle()
        val list = shown(tab) as NewsListFragment
        waitFor("the rubric's news") { rows(list).isNotEmpty() }

        val shown = rows(list)
        assertTrue(shown.toString(), "Бюджет города на 2027 год принят в первом чтении" in shown)
        // Only the economics rubric's news is listed, not the digest's top news.
        assertTrue(shown.toString(), "На набережной откроют новый каток" !in shown)
        // the rows' dates as the digest's rows show them
        assertTrue(shown.toString(), shown.any { it.matches(Regex("\\d{1,2} декабря 2026, \\d\\d:\\d\\d")) })
        assertTrue(shown.toString(), shown.none { it.startsWith("2026-") })
    }

    /** Разделы in the shown screen's own toolbar, then a button of the news menu popup. */
    private fun menuButton(tab: TabContainerFragment, button: Int): Fragment {
        // The news menu opens from the toolbar's sections item.
        shown(tab)!!.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.sections, 0)
        idle()
        // The shadow application hands back the last PopupWindow shown, which must be the news
        // menu.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(button)!!.performClick()
        idle()
        // The popup closes on the click, and the screen it opened is returned.
        assertTrue(!popup.isShowing)
        return shown(tab)!!
    }

    private fun openRubric(tab: TabContainerFragment, rubric: String): NewsListFragment {
        // The rubric string serves as both title and rubric key.
        ResourceProviderFactory.create(tab.requireContext())
            .openRubric(tab.getRouter(), NavigationController.RubricParams(rubric, rubric = rubric))
        idle()
        return shown(tab) as NewsListFragment
    }

    private fun openArticle(tab: TabContainerFragment, id: Long): NewsDetailsFragment {
        tab.getRouter().navigateTo(Screens.newsDetails(NewsDetailsParams(id)))
        idle()
        val article = shown(tab) as NewsDetailsFragment
        // More than two texts means the article's content, not only its toolbar, has been bound.
        waitFor("the article") { article.view?.let { texts(it).size > 2 } == true }
        return article
    }

    private fun emptyState(list: AbstractListFragment): List<String> {
        val empty = list.requireView().findViewById<EmptyStateView>(R.id.emptyStateView)!!
        // Returns texts only while the empty state is visible, so a hidden empty view reads as
        // empty.
        return if (empty.visibility == View.VISIBLE) texts(empty) else emptyList()
    }

    /** The article page the pager shows now (the adapter resumes only the current page). */
    private fun currentPage(pager: AbstractPagerFragment): NewsDetailsFragment? =
        pager.childFragmentManager.fragments.filterIsInstance<NewsDetailsFragment>().firstOrNull { it.isResumed }

    /**
     * Both the id and the title must match, so a page still showing the previous news does not
     * count.
     */
    private fun waitForPage(pager: AbstractPagerFragment, id: Long, title: String) =
        waitFor("news $id in the pager") { currentPage(pager)?.let { it.newsId == id && title in texts(it.requireView()) } == true }

    private fun clickRow(list: AbstractListFragment, title: String) {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!!
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { title in texts(it) }.performClick()
        idle()
    }

    @Test
    fun aRowOfTheListOpensThePagerAndASwipeShowsTheNextNews() {
        val tab = digestTab()
        val list = openRubric(tab, "economics")
        waitFor("the rubric's news") { rows(list).isNotEmpty() }

        // The first row is news 1001.
        list.requireView().findViewById<RecyclerView>(R.id.listRecyclerView)!!.getChildAt(0).performClick()
        idle()
        val pager = shown(tab) as NewsPagerFragment
        waitForPage(pager, 1001, "Бюджет города на 2027 год принят в первом чтении")

        // Setting currentItem has the same effect as a swipe, moving the pager to the next news in
        // the list, 1005.
        pager.requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        waitForPage(pager, 1005, "Цены на топливо: что изменится с января")
        // the shown page's star is in the pager's toolbar
        assertTrue(pager.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.favorite) != null)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletARubricOpensInTwoPanesWithItsFirstNewsBeside() {
        // the app opens on the profile tab: the digest's tablet rows are not this test's
        val app = RuntimeEnvironment.getApplication() as CoreApp
        // Written through the app component's shared preferences before the activity is built, so
        // the activity starts on the profile tab.
        PreferencesFacade((app.appComponent as AppComponent).provideSharedPreferences()).setStartScreen(StartScreen.PROFILE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { launched = it }.setup().get()
        idle()
        val tab = activity.supportFragmentManager.findFragmentByTag(TabType.Profile.containerTag) as TabContainerFragment
        ResourceProviderFactory.create(tab.requireContext())
            .openRubric(tab.getRouter(), NavigationController.RubricParams("Экономика", rubric = "economics"))
        idle()
        val panes = shown(tab) as NewsModularFragment
        // The list's first news, 1001, opens in optionalFrame next to the list.
        waitFor("the list's first news beside it") {
            (panes.childFragmentManager.findFragmentById(R.id.optionalFrame) as? NewsDetailsFragment)
                ?.let { it.newsId == 1001L && it.view?.let { v -> "Бюджет города на 2027 год принят в первом чтении" in texts(v) } == true } == true
        }

        // the history's and the favourites' two-pane screens (ScreenFactory's): the news read is beside the history
        val now = Schedulers.trampoline()
        val repository = InjectorLocator.find(activity)!!.newsRepository()
        // Polled, because the read news reaches the history only after the article above has
        // loaded.
        waitFor("the read news first in the history") { GetHistoryInteractor(now, now, repository).execute(1, 20).blockingGet().firstOrNull()?.id == 1001L }
        // newsArchiveScreen yields the history's two-pane screen, with the read news in its
        // optional frame.
        tab.getRouter().navigateTo(newsArchiveScreen(AbstractModularFragment.ModularParams()))
        idle()
        val history = shown(tab) as HistoryModularFragment
        waitFor("the read news beside the history") {
            (history.childFragmentManager.findFragmentById(R.id.optionalFrame) as? NewsDetailsFragment)?.newsId == 1001L
        }
        // newsFeedScreen yields the favourites' two-pane screen, with FavoriteFragment in the main
        // frame.
        tab.getRouter().navigateTo(newsFeedScreen(AbstractModularFragment.ModularParams()))
        idle()
        val favourites = shown(tab) as FavoriteModularFragment
        assertTrue(favourites.childFragmentManager.findFragmentById(R.id.mainFrame) is FavoriteFragment)
    }

    /**
     * True when the id is among the news that GetFavoriteInteractor returns for execute(1, 20),
     * read straight from the activity's repository.
     */
    private fun isFavourite(tab: TabContainerFragment, id: Long): Boolean {
        val now = Schedulers.trampoline()
        val repository = InjectorLocator.find(tab.requireActivity())!!.newsRepository()
        return GetFavoriteInteractor(now, now, repository).execute(1, 20).blockingGet().any { it.id == id }
    }

    /**
     * Opens the article, taps its star, waits until the repository stores the favourite, then
     * exits back to the previous screen.
     */
    private fun star(tab: TabContainerFragment, id: Long) {
        val article = openArticle(tab, id)
        article.requireView().findViewById<Toolbar>(R.id.detailsToolbar)!!.menu.performIdentifierAction(R.id.favorite, 0)
        waitFor("the favourite") { isFavourite(tab, id) }
        tab.getRouter().exit()
        idle()
    }

    @Test
    fun aStarredArticleIsInTheFavouritesTillItsStarIsTakenOffInTheirPager() {
        val tab = digestTab()
        // Two news are starred, so the list afterwards can show one gone and the other kept.
        star(tab, 1008)
        star(tab, 1004)

        // the digest's Разделы -> Избранное
        val favourites = menuButton(tab, R.id.favoriteButton) as FavoriteFragment
        waitFor("the favourites' rows") { "Мосты разведут раньше обычного" in rows(favourites) }

        clickRow(favourites, "Мосты разведут раньше обычного")
        val pager = shown(tab) as FavoritePagerFragment
        waitForPage(pager, 1008, "Мосты разведут раньше обычного")

        // the star taken off in the pager (once the page knows it starred): back in the favourites, the news is gone
        val page = currentPage(pager)!!
        val menu = { pager.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu }
        // Waits until the presenter knows the page is starred and the menu has the star, so the
        // tap below removes the star rather than racing the page's load.
        waitFor("the page's star") { page.presenter.isFavorite() && menu().findItem(R.id.favorite) != null }
        menu().performIdentifierAction(R.id.favorite, 0)
        waitFor("the star taken off") { !page.presenter.isFavorite() }
        tab.getRouter().exit()
        idle()
        val back = shown(tab) as FavoriteFragment
        // The other starred news remains, and the unstarred one is no longer listed.
        waitFor("the favourites without it") {
            rows(back).let { "Театр покажет премьеру к Новому году" in it && "Мосты разведут раньше обычного" !in it }
        }
    }

    @Test
    fun aReadArticleIsInTheHistory() {
        val budget = "Бюджет города на 2027 год принят в первом чтении"
        val prices = "Цены на топливо: что изменится с января"
        val tab = digestTab()
        // News 1004 is read first, before the rubric list opens.
        openArticle(tab, 1004)
        val list = openRubric(tab, "economics")
        waitFor("the rubric's news") { rows(list).isNotEmpty() }
        // then the list's 2nd row read; the pager loads the 1st beside it, unshown
        clickRow(list, prices)
        val pager = shown(tab) as NewsPagerFragment
        waitForPage(pager, 1005, prices)
        // The pager has also loaded its neighbour, 1001, but that page is never shown.
        waitFor("the page beside") { pager.childFragmentManager.fragments.any { it is NewsDetailsFragment && it.newsId == 1001L && it.presenter.content != null } }
        tab.getRouter().exit()
        idle()

        // a list's Разделы -> История просмотров: the news read, not the one loaded beside
        val history = menuButton(tab, R.id.historyButton) as HistoryFragment
        // Exact match on the title, so a date row containing the text does not count.
        waitFor("the history's rows") { rows(history).any { it == prices } }
        // A page the pager loaded but did not show is not recorded in the history.
        assertFalse(rows(history).toString(), budget in rows(history))

        clickRow(history, prices)
        // A history row opens HistoryPagerFragment on that news.
        waitForPage(shown(tab) as HistoryPagerFragment, 1005, prices)
    }

    @Test
    fun aRubricWithoutNewsShowsTheEmptyState() {
        // The server returns no news for this rubric key.
        val list = openRubric(digestTab(), "no-such-rubric")
        waitFor("the empty state's text") { "Здесь пока ничего нет" in emptyState(list) }

        // The empty state replaces the rows; the list has none.
        assertEquals(emptyList<String>(), rows(list))
    }

    @Test
    fun aSearchFromTheListsToolbarShowsTheNewsFound() {
        val tab = digestTab()
        val list = openRubric(tab, "economics")
        waitFor("the rubric's news") { rows(list).isNotEmpty() }
        // Search opens from the list's toolbar and replaces the list in the tab.
        list.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.search, 0)
        idle()
        val search = shown(tab) as SearchFragment

        // Only the text is set, with no submit, so the search runs when the input changes.
        search.requireView().findViewById<EditText>(R.id.searchInput)!!.setText("каток")
        waitFor("the news found") { rows(search).isNotEmpty() }

        // Date rows, which contain the year, are filtered out, leaving the single title found.
        assertEquals(listOf("На набережной откроют новый каток"), rows(search).filterNot { it.contains("2026") })
    }
}
