/*
 * Gives Moxy a new `WeatherWidgetSettingsFragmentView$$State` for the weather widget settings
 * presenter, so its view commands are kept for the attached view.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.fenroria.news.lib.profile.presentation.view.`WeatherWidgetSettingsFragmentView$$State`

open class `WeatherWidgetSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WeatherWidgetSettingsFragmentView$$State`()
}
