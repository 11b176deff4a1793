/*
 * Each call builds a new ProfileInfoWidgetView$$State. ProfileInfoViewPresenter's commands pass
 * through it on the way to the profile row.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`ProfileInfoWidgetView$$State`

/** Gives Moxy the view state that records and replays commands to the profile row. */
class `ProfileInfoViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileInfoWidgetView$$State`()
}
