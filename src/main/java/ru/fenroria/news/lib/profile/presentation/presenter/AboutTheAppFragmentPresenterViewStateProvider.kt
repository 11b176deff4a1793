/*
 * Gives Moxy a new AboutTheAppFragmentView$$State, the view state that records commands to the
 * about-the-app view and replays them.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.fenroria.news.lib.profile.presentation.view.`AboutTheAppFragmentView$$State`

open class `AboutTheAppFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AboutTheAppFragmentView$$State`()
}
