/*
 * Each getViewState call returns a new SupportFragmentView$$State, so the send-news presenter
 * drives the same view state type as the support form.
 */
package ru.fenroria.news.lib.support.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.support.presentation.view.`SupportFragmentView$$State`

class `SendNewsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SupportFragmentView$$State`()
    }
}
