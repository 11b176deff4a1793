/*
 * Returns a new NewsWidgetSettingsFragmentView$$State on each call, so each presenter instance
 * gets its own command history instead of sharing one.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`NewsWidgetSettingsFragmentView$$State`

/** Supplies the state object that keeps and replays NewsWidgetSettingsFragmentPresenter's view commands. */
class `NewsWidgetSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsWidgetSettingsFragmentView$$State`()
}
