/*
 * Carries WeatherFragmentView calls through Moxy: each method wraps its argument in a command,
 * lets the strategy update viewCommands, calls every attached view and then runs afterApply. With
 * no view attached it returns after queueing, so the command waits for the next view. Commands
 * here use just two strategies: LifecycleStrategy with the "lifeCycle" tag, and
 * OneExecutionStateStrategy.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.LifecycleStrategy
import unnamed.WeatherState

class `WeatherFragmentView$$State` :
    MvpViewState<WeatherFragmentView>(), WeatherFragmentView {
    override fun showError(error: Throwable) {
        val command: ViewCommand<WeatherFragmentView> =
            ShowWeatherErrorCommand(error)
        viewCommands.beforeApply(command)
        // Skipping afterApply keeps the command queued for replay on the next attached view.
        if (hasNotView()) return
        for (view in views) view.showError(error)
        viewCommands.afterApply(command)
    }

    override fun showWeatherData(data: WeatherState) {
        val command: ViewCommand<WeatherFragmentView> =
            ShowWeatherDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showWeatherData(data)
        viewCommands.afterApply(command)
    }

    override fun onLifeCycle() {
        val command: ViewCommand<WeatherFragmentView> = LifeCycleCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onLifeCycle()
        viewCommands.afterApply(command)
    }

    override fun showLoadingLabel() {
        val command: ViewCommand<WeatherFragmentView> = ShowLoadingLabelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoadingLabel()
        viewCommands.afterApply(command)
    }

    /**
     * Same data type as showWeatherData but a one-shot command: updateData(x) while detached
     * reaches the next view once and is then removed from the queue, whereas showWeatherData stays
     * under LifecycleStrategy.
     */
    override fun updateData(data: WeatherState) {
        val command: ViewCommand<WeatherFragmentView> =
            UpdateDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateData(data)
        viewCommands.afterApply(command)
    }

    inner class LifeCycleCommand :
        ViewCommand<WeatherFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.onLifeCycle()
        }
    }

    /**
     * Uses the "lifeCycle" tag, the same as LifeCycleCommand and ShowWeatherErrorCommand, as the
     * interface annotation gives.
     */
    inner class ShowWeatherDataCommand(val data: WeatherState) :
        ViewCommand<WeatherFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.showWeatherData(data)
        }
    }

    inner class ShowWeatherErrorCommand(val error: Throwable) :
        ViewCommand<WeatherFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.showError(error)
        }

    }

    /**
     * Has no arguments; OneExecutionStateStrategy drops it after it runs, so the label is not
     * shown again on re-attach.
     */
    inner class ShowLoadingLabelCommand :
        ViewCommand<WeatherFragmentView>("showLoadingLabel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.showLoadingLabel()
        }
    }

    inner class UpdateDataCommand(val data: WeatherState) :
        ViewCommand<WeatherFragmentView>("updateData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeatherFragmentView) {
            view.updateData(data)
        }
    }


}
