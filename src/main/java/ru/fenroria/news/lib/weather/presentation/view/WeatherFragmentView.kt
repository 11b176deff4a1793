/*
 * Declares what the weather screen presenter can tell its view: lifecycle, error and weather data
 * go through LifecycleStrategy under the shared "lifeCycle" tag, while the loading label and data
 * updates run once and are not replayed.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy
import unnamed.WeatherState

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WeatherFragmentView : MvpView {

    @StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
    fun onLifeCycle()

    @StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
    fun showError(error: Throwable)

    @StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
    fun showWeatherData(data: WeatherState)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoadingLabel()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun updateData(data: WeatherState)

}
