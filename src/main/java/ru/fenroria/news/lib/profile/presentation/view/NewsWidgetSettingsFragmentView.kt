/*
 * Declares the widget-settings screen contract: show the widget list, an error or a loading flag,
 * with every call under LifecycleStrategy tagged lifeCycle.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import unnamed.LifecycleStrategy

@StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
interface NewsWidgetSettingsFragmentView : MvpView {
    fun showWidgets(widgets: List<NewsWidgetData>)

    fun showError(error: Throwable)

    fun showLoading(visible: Boolean)
}
