package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.authorization.presentation.view.`PhoneConfirmationFragmentView$$State`

/**
 * Gives Moxy the view state that records and replays commands to PhoneConfirmationFragmentView.
 */
open class `PhoneConfirmationFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PhoneConfirmationFragmentView$$State`()
}
