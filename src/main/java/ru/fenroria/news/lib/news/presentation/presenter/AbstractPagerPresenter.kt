/*
 * Base presenter for a swipeable pager of news ids. It starts from a given list of ids and a
 * current position, and a PagedLoader fetches further ids through loadList. The filter is seeded
 * with the starting ids, so fetched ids that are already present are dropped. Every loaded page is
 * sent to the view's showData. setCurrentPosition stores the position and lets the loader decide
 * whether to fetch more. onViewReady pushes the current items and position, and onDestroy cancels
 * the loader.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.ListFilter
import unnamed.PagedLoader
import unnamed.PagerActions
import unnamed.Router
import io.reactivex.Single

abstract class AbstractPagerPresenter<T : NewsPagerView>(
    private var currentPosition: Int,
    private val router: Router,
    newsIdList: List<Long>,
    loadList: (offset: Int, limit: Int) -> Single<List<Long>>
) : BasePresenter<T>(), PagerActions {

    /**
     * Seeding the set with the starting ids makes accept reject them when they come back in a
     * later page. For example, with a start of [1, 2], a page [2, 3] passes only 3.
     */
    private class DistinctIdFilter(newsIdList: List<Long>) : ListFilter<Long> {
        private val seenIds = HashSet<Long>().also { it.addAll(newsIdList) }
        override fun accept(item: Long): Boolean {
            return addIdIfAbsent(item)
        }

        fun addIdIfAbsent(newId: Long): Boolean {
            return seenIds.add(newId)
        }

        override fun clear() {
            seenIds.clear()
        }
    }

    /**
     * toMutableList gives the loader its own copy, so the caller's list is never changed.
     */
    private val pager = PagedLoader(newsIdList.toMutableList(), loadList, object : PagedLoader.PageListener<Long> {

        override fun onPageLoaded(data: List<Long>) {
            viewState.showData(data)
        }

    }, DistinctIdFilter(newsIdList))

    override fun onBackPressed(): Boolean {
        router.back()
        return true
    }

    override fun onViewReady() {
        viewState.showData(pager.items)
        viewState.showPosition(currentPosition)
    }

    override fun onNextPressed(): Boolean {
        router.next()
        return true
    }

    override fun setCurrentPosition(position: Int) {
        this.currentPosition = position
        pager.loadMoreIfNeeded(position)
    }

    override fun onDestroy() {
        pager.cancel()
        super.onDestroy()
    }
}
