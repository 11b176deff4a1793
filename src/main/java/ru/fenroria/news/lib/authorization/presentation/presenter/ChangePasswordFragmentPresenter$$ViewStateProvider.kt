package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`ChangePasswordFragmentView$$State`

/**
 * Gives Moxy the view state that records and replays commands to ChangePasswordFragmentView.
 */
open class `ChangePasswordFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChangePasswordFragmentView$$State`()
}
