/*
 * Creates a new NewsDetailsFragmentView$$State per call, so each article presenter replays only
 * its own commands. The class is open to subclassing.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`NewsDetailsFragmentView$$State`

/** Gives Moxy the view state that records NewsDetailsFragmentView's commands and replays them. */
open class `NewsDetailsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsDetailsFragmentView$$State`()
}
