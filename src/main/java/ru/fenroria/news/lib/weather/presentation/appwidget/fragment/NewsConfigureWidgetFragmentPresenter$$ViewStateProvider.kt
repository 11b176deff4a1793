/*
 * Each call returns a new NewsConfigureWidgetFragmentView$$State, so every presenter gets its own
 * queue of view commands for Moxy to replay.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Supplies the state object that keeps and replays NewsConfigureWidgetFragmentPresenter's view commands. */
class `NewsConfigureWidgetFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsConfigureWidgetFragmentView$$State`()
}
