/*
 * Declares what the city list presenter can tell its view, and how Moxy keeps each call for a view
 * that attaches later: show and hide share the "screen" tag; lifecycle, error and city data share
 * "lifeCycle"; navigation calls run once; the rest use the interface default.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy
import unnamed.CitiesQueryResult as QueryResult
import unnamed.CityWeatherData as WeatherInfo

/**
 * Default for unannotated methods: only the latest call of each is kept for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CityListFragmentView : MvpView {

    @StateStrategyType(value = LifecycleStrategy::class, tag = "screen")
    fun showScreen()

    @StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
    fun onLifeCycle()

    @StateStrategyType(value = LifecycleStrategy::class, tag = "screen")
    fun hideScreen()

    @StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
    fun showError(error: Throwable)

    fun setEditMode(editMode: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goBack(enabled: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun collapseSearch()

    @StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
    fun showCityData(data: WeatherInfo)

    fun showQueryError(error: Throwable)

    fun showQueryResult(result: QueryResult)

}
