/*
 * Declares the screen for configuring a news widget as a Moxy view, where each method's strategy
 * decides whether a call is kept for a recreated view. Setup calls such as the preview and config
 * display are kept, while completion calls are delivered only once.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

import unnamed.LifecycleStrategy

/**
 * Methods without their own annotation fall back to LifecycleStrategy under the tag "lifeCycle".
 */
@StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
interface NewsConfigureWidgetFragmentView : MvpView {

    /**
     * Only the latest createWidgetPreview call is kept and replayed, so an attaching view builds
     * the preview for the last widget type only.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun createWidgetPreview(widgetType: NewsWidgetType)
    fun updateListWidgetUI(widgetId: Int, list: List<NewsDetailsWidget>, currentConfig: NewsWidgetConfig)
    fun showWidgetPreview(data: NewsDetailsWidget, config: NewsWidgetConfig)
    fun showListWidgetPreview(data: List<NewsDetailsWidget>, config: NewsWidgetConfig)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWidgetConfig(config: NewsWidgetConfig)
    fun showLoading(isLoading: Boolean)
    fun showError(error: Throwable)
    /**
     * This call is delivered once and then dropped, so a recreated view does not repeat the update
     * or the finish.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateWidgetUI(id: Int, data: NewsDetailsWidget, config: NewsWidgetConfig)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finish(isSuccess: Boolean)
}
