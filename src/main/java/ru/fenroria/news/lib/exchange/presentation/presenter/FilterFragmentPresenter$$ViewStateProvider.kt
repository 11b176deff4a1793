/*
 * Returns a new `FilterFragmentView$$State` from each getViewState call, which gives Moxy the
 * view-state object that records view commands and replays them.
 */
package ru.fenroria.news.lib.exchange.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.exchange.presentation.view.`FilterFragmentView$$State`

class `FilterFragmentPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterFragmentView$$State`()
    }
}
