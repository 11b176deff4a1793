/*
 * A new RestorePasswordFragmentView$$State per call, so each presenter that takes its state from
 * here keeps its own command history for its view.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`RestorePasswordFragmentView$$State`

/**
 * Gives Moxy the view state object that records and replays commands to RestorePasswordFragmentView.
 */
open class `RestorePasswordFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RestorePasswordFragmentView$$State`()
}
