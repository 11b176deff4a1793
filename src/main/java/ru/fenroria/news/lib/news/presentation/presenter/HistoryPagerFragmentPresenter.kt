/*
 * Presents a pager over history entries: it starts at initialPosition in initialList, and
 * AbstractPagerPresenter receives a loader that fetches further pages from GetHistoryInteractor by
 * page number and page size.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.GetHistoryInteractor
import unnamed.Router
import unnamed.newsId

@InjectViewState
open class HistoryPagerFragmentPresenter(initialPosition: Int,
                                         initialList: List<Long>,
                                         getHistoryInteractor: GetHistoryInteractor,
                                         router: Router) : AbstractPagerPresenter<NewsPagerView>(
        // each loaded page is turned into the list of its news ids
        initialPosition, router, initialList, { page, pageSize -> getHistoryInteractor.getHistory(page, pageSize).map { it.map { it.newsId } } })
