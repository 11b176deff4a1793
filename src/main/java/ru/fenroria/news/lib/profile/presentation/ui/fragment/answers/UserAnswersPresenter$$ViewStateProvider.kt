/*
 * Each call returns a new UserAnswersView$$State from this package, so every answers presenter
 * keeps its own command history.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy the view state that records and replays commands to the answers tab. */
class `UserAnswersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UserAnswersView$$State`()
}
