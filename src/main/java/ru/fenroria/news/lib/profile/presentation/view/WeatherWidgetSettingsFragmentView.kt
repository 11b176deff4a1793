/*
 * Declares the widget settings screen contract. The interface annotation puts all three methods
 * under LifecycleStrategy with the "lifeCycle" tag.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy
import unnamed.WeatherWidget

@StateStrategyType(value= LifecycleStrategy::class, tag = "lifeCycle")
interface WeatherWidgetSettingsFragmentView  : MvpView {
    fun showLoading(loading : Boolean)
    fun showError(error : Throwable)
    fun showWidgets(widgetItems : List<WeatherWidget>)
}
