/*
 * Each call returns a new BottomBarNavigationViewState, the queue that Moxy uses to replay the
 * presenter's commands, such as showTab, to views.
 */
package ru.fenroria.news.navigation.presentation.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Supplies the state object that replays view commands to BottomBarNavigationView. */
open class `BottomNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BottomBarNavigationViewState()
}
