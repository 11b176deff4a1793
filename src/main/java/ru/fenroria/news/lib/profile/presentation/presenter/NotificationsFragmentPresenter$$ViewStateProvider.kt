/*
 * Returns a fresh NotificationsFragmentView$$State whenever Moxy asks, so each notifications
 * presenter keeps its own record of commands for views that attach later.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`NotificationsFragmentView$$State`

/** Gives Moxy the view state that records and replays commands to the notifications screen. */
class `NotificationsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsFragmentView$$State`()
}
