/*
 * Supplies Moxy with a new `UserProfileEditFragmentView$$State` each time the profile edit
 * presenter asks for a view state to hold its view commands.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.fenroria.news.lib.profile.presentation.view.`UserProfileEditFragmentView$$State`

open class `UserProfileEditFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UserProfileEditFragmentView$$State`()
}
