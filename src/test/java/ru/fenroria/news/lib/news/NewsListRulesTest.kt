/*
 * Drives a minimal AbstractListPresenter subclass under Robolectric and records what it pushes to
 * its view. listOver builds the presenter over a page-loading lambda, attaches a RecordingView and
 * drains the main looper, so the first page has been loaded and shown before any assertion runs;
 * loadMore then asks for the next page. RecordingView keeps only the ids from the latest showData
 * call and the error from the latest showError(true, …), so each assertion reads the presenter's
 * most recent output.
 */
package ru.fenroria.news.lib.news

import android.os.Looper
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.news.presentation.presenter.AbstractListPresenter
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.Article
import unnamed.ArticleEntry
import unnamed.DataStream
import unnamed.HotNewsItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.MenuRepositoryImpl
import unnamed.MenuViewModel
import unnamed.MenuStorage
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import unnamed.NavigationController
import unnamed.NewsListData
import unnamed.OverflowMenuData
import unnamed.ResolveNewsLinkInteractor
import unnamed.Router

/**
 * The rules the news lists rest on (AbstractListPresenter over PagedListPresenter): the next page
 * is appended without the articles already shown; an empty first page and a failed one show the
 * error state (an empty list as DataNotFoundException).
 */
@RunWith(RobolectricTestRunner::class)
class NewsListRulesTest {

    /**
     * Every entry is cast to ArticleEntry, so a list holding any other kind of entry fails the
     * test with a ClassCastException rather than being skipped.
     */
    private class RecordingView : ListFragmentView {
        var shown: List<Long> = emptyList()
        var error: Throwable? = null
        override fun setOverflowMenuData(overflowMenuData: OverflowMenuData) {}
        /**
         * A later showError(false, …) leaves the recorded error in place, so error still holds the
         * last error shown after the error state is hidden.
         */
        override fun showError(show: Boolean, error: Throwable?) {
            if (show) this.error = error
        }
        override fun showData(items: NewsListData) {
            shown = items.entries.map { (it as ArticleEntry).article.id }
        }
        override fun showBottomLoading(show: Boolean) {}
        override fun showLoadingLabel(show: Boolean) {}
        override fun onListItemClicked(id: Long) {}
        override fun showOverflowMenu(show: Boolean) {}
        override fun showLoading(show: Boolean) {}
        override fun onFirstElementShown(elementId: Long, firstVisibleOffset: Int) {}
    }

    /**
     * Menu storage with nothing in it: an empty menu, a hot-news stream that completes without
     * items, and deleteMenu reporting nothing deleted. This lets the presenter's menu view model
     * be built without any stored data.
     */
    private object NoMenu : MenuStorage {
        override fun getMenu() = OverflowMenuData()
        override fun saveHotNews(hotNews: HotNewsItem) {}
        override fun deleteMenu(menu: MenuStoredObject) = false
        override fun observeHotNews(): DataStream<HotNewsItem> = io.reactivex.Flowable.empty()
    }

    private fun listOver(load: (Int, Int) -> Single<List<Article>>): Pair<ListUnderTest, RecordingView> {
        val presenter = ListUnderTest(load)
        val view = RecordingView()
        presenter.attachView(view)
        // The presenter is given AndroidSchedulers.mainThread, so its results are posted to the
        // main looper; without idling here, showData would not have run yet when the tests read
        // view.shown.
        shadowOf(Looper.getMainLooper()).idle()
        return presenter to view
    }

    private class ListUnderTest(load: (Int, Int) -> Single<List<Article>>) : AbstractListPresenter<ListFragmentView>(
        false, Router(), NavigationController(RuntimeEnvironment.getApplication()), load,
        ResolveNewsLinkInteractor(),
        MenuViewModel(Schedulers.io(), AndroidSchedulers.mainThread(), MenuRepositoryImpl(NoMenu))
    ) {
        override fun onItemOpened(id: Long, pos: Int, visibleIds: List<Long>) {}
        override fun onItemMarked(id: Long, pos: Int, visibleIds: List<Long>) {}
    }

    private fun page(vararg ids: Long): List<Article> = ids.map { Article(id = it, title = "news $it") }

    @Test
    fun theNextPageIsAppendedWithoutTheArticlesAlreadyShown() {
        // Page 2 repeats id 3 from page 1, so the expected list of 1, 2, 3, 4 shows that the
        // duplicate is dropped rather than appended a second time.
        val pages = mapOf(1 to page(1, 2, 3), 2 to page(3, 4))
        // The lambda's first argument is the page number, and any page missing from the map loads
        // as an empty list.
        val (presenter, view) = listOver { p, _ -> Single.just(pages[p].orEmpty()) }
        assertEquals(listOf(1L, 2L, 3L), view.shown)

        presenter.loadMore()

        assertEquals(listOf(1L, 2L, 3L, 4L), view.shown)
    }

    @Test
    fun anEmptyFirstPageShowsTheErrorStateAsNotFound() {
        val (_, view) = listOver { _, _ -> Single.just(emptyList()) }

        // An empty first page reaches the view through showError as a DataNotFoundException, and
        // no article ids are recorded as shown.
        assertTrue(view.error is DataNotFoundException)
        assertEquals(emptyList<Long>(), view.shown)
    }

    @Test
    fun aFailedFirstPageShowsItsError() {
        val failure = java.io.IOException("down")
        val (_, view) = listOver { _, _ -> Single.error(failure) }

        // The loader's own exception instance reaches the view unchanged.
        assertEquals(failure, view.error)
    }
}

/** The list presenter under test's view state (Moxy looks it up by the presenter's class name). */
class `NewsListRulesTest$ListUnderTest$$ViewStateProvider` : moxy.ViewStateProvider() {
    /**
     * Returns ListFragmentView's generated state class, so the test presenter's view commands go
     * through the same view state as the real list screens.
     */
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> =
        ru.fenroria.news.lib.news.presentation.view.`ListFragmentView$$State`()
}
