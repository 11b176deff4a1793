/*
 * Each call returns a new WeatherFragmentView$$State, so the presenter's view must be a
 * WeatherFragmentView, and every presenter instance replays its own commands.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.weather.presentation.view.`WeatherFragmentView$$State`

/**
 * Supplies the view state that Moxy uses to replay view commands to the weather pager's view
 * (what Moxy's processor generates for an @InjectViewState presenter).
 */
open class `WeatherPagerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WeatherFragmentView$$State`()
}
