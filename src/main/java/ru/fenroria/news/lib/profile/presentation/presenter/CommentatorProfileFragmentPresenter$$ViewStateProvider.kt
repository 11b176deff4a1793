/*
 * Every call returns a new UserProfileFragmentView$$State. The commentator profile presenter
 * therefore uses the same view state class as the user profile screen.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`UserProfileFragmentView$$State`

/** Gives Moxy the view state that records and replays commands to a profile screen. */
class `CommentatorProfileFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UserProfileFragmentView$$State`()
}
