/*
 * Presents a pager over a news list: the base pager starts at initialPosition in initialList and
 * loads further pages of ids through GetNewsListInteractor with the given query. On construction
 * it lets the interstitial ad manager decide whether to show an ad for the starting news item.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import android.app.Activity
import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.GetNewsListInteractor
import unnamed.InterstitialAdManager
import unnamed.NewsListQuery
import unnamed.Router
import unnamed.newsId

@InjectViewState
open class NewsPagerFragmentPresenter(initialPosition: Int,
                                      initialList: List<Long>,
                                      getNewsListInteractor: GetNewsListInteractor,
                                      params: NewsListQuery,
                                      router: Router,
                                      interstitialAdStore: InterstitialAdManager,
                                      activity: Activity) : AbstractPagerPresenter<NewsPagerView>(
        // each loaded page is turned into the list of its news ids
        initialPosition, router, initialList, { page, pageSize -> getNewsListInteractor.getNewsList(params, page, pageSize).map { it.map { it.newsId } } }) {
    init {
        // getOrElse falls back to 0L when initialPosition lies outside the list. For example,
        // position 5 in a list of 3 ids passes 0L instead of throwing.
        interstitialAdStore.maybeShowAd(initialList.getOrElse(initialPosition) { 0L }, activity)
    }
}
