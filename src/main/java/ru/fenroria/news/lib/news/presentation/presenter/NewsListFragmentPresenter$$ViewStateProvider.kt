/*
 * Tells Moxy which state object backs NewsListFragmentPresenter's view: a
 * NewsListFragmentView$$State, which records the presenter's view commands and replays them.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`NewsListFragmentView$$State`

/** Supplies the state object that keeps and replays NewsListFragmentPresenter's view commands. */
class `NewsListFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new, empty state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `NewsListFragmentView$$State`()
}
