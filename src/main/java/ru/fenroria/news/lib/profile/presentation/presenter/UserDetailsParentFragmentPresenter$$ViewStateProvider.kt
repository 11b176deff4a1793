/*
 * Hands Moxy a new UserDetailsParentFragmentView$$State per call. Through it, the presenter's
 * commands reach UserDetailsParentFragment, or wait until the fragment attaches.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`UserDetailsParentFragmentView$$State`

/** Gives Moxy the view state that records and replays commands to the profile screen's container. */
class `UserDetailsParentFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UserDetailsParentFragmentView$$State`()
}
