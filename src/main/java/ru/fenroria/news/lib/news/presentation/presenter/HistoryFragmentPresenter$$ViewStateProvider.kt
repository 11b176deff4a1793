/*
 * History shows the same list view as favourites, so it gets a new ListFragmentView$$State, a type
 * shared with FavoriteFragmentPresenter.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`ListFragmentView$$State`

/** Supplies the state object that keeps and replays HistoryFragmentPresenter's view commands. */
class `HistoryFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ListFragmentView$$State`()
}
