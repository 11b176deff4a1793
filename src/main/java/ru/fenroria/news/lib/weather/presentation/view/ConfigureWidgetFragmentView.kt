/*
 * Declares what the widget setup presenter can tell its view: by default calls go through
 * LifecycleStrategy under "lifeCycle", preview creation and config keep only their latest call,
 * and finish and updateWidgetUI run once.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy
import unnamed.WidgetConfig
import unnamed.WidgetData

@StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
interface ConfigureWidgetFragmentView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun createWidgetPreview()

    fun showWidgetPreview(preview: WidgetData, config: WidgetConfig)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showWidgetConfig(config: WidgetConfig)

    fun showLoading(loading: Boolean)

    fun showError(error: Throwable)

    /**
     * Run once so a re-attached view does not finish or update the widget a second time.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun finish(finished: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun updateWidgetUI(widgetId: Int, preview: WidgetData, config: WidgetConfig)
}
