/*
 * Returns a fresh RulesFragmentView$$State on every call, giving each presenter that takes its
 * state from here an unshared history of view commands.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`RulesFragmentView$$State`

/**
 * Gives Moxy the view state object that records and replays commands to RulesFragmentView.
 */
open class `RulesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RulesFragmentView$$State`()
}
