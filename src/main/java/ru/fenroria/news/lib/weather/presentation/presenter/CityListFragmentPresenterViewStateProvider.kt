/*
 * Supplies Moxy with a fresh CityListFragmentView$$State each time it asks for this presenter's
 * view state.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.weather.presentation.view.`CityListFragmentView$$State`

open class `CityListFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CityListFragmentView$$State`()
}
