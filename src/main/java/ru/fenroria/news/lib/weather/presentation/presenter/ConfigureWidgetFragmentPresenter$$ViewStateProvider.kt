/*
 * getViewState builds a new ConfigureWidgetFragmentView$$State on every call, so each presenter
 * instance keeps its own command history. The class is open, so it can be subclassed.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.weather.presentation.view.`ConfigureWidgetFragmentView$$State`

/**
 * Supplies the view state that Moxy uses to replay view commands to this presenter's view
 * (Moxy finds it by the name `<presenter>$$ViewStateProvider`).
 */
open class `ConfigureWidgetFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConfigureWidgetFragmentView$$State`()
}
