/*
 * Carries CityListFragmentView calls through Moxy: each method wraps its arguments in a command,
 * lets the command's strategy update viewCommands, forwards the call to every attached view, then
 * runs afterApply. With no view attached it returns after queueing, so the command waits to be
 * replayed to the next view. Each inner command class names its tag and strategy, matching the
 * interface annotations.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.LifecycleStrategy
import unnamed.CitiesQueryResult as QueryResult
import unnamed.CityWeatherData as WeatherInfo

class `CityListFragmentView$$State` :
    MvpViewState<CityListFragmentView>(), CityListFragmentView {
    /**
     * Every method below follows this pattern: beforeApply lets the command's strategy update the
     * queue first, then the call reaches each view in views, and afterApply runs only if a view
     * was reached.
     */
    override fun showScreen() {
        val command: ViewCommand<CityListFragmentView> = ShowScreenCommand()
        viewCommands.beforeApply(command)
        // Returning skips afterApply, so the command is left queued for the next attached view; a
        // one-execution command such as GoBackCommand is therefore not lost.
        if (hasNotView()) return
        for (view in views) view.showScreen()
        // afterApply comes after delivery so a strategy can drop the command once views have seen
        // it, as OneExecutionStateStrategy does.
        viewCommands.afterApply(command)
    }

    override fun hideScreen() {
        val command: ViewCommand<CityListFragmentView> = HideScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideScreen()
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command: ViewCommand<CityListFragmentView> =
            ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(error)
        viewCommands.afterApply(command)
    }

    override fun setEditMode(editMode: Boolean) {
        val command: ViewCommand<CityListFragmentView> =
            SetEditModeCommand(editMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setEditMode(editMode)
        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, goBack(true) called while detached runs once on the next
     * attach and is then removed, so a later re-attach does not repeat it.
     */
    override fun goBack(enabled: Boolean) {
        val command: ViewCommand<CityListFragmentView> =
            GoBackCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack(enabled)
        viewCommands.afterApply(command)
    }

    override fun collapseSearch() {
        val command: ViewCommand<CityListFragmentView> =
            CollapseSearchCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.collapseSearch()
        viewCommands.afterApply(command)
    }

    override fun showCityData(data: WeatherInfo) {
        val command: ViewCommand<CityListFragmentView> = ShowCityDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCityData(data)
        viewCommands.afterApply(command)
    }

    override fun showQueryError(error: Throwable) {
        val command: ViewCommand<CityListFragmentView> = ShowQueryErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showQueryError(error)
        viewCommands.afterApply(command)
    }

    override fun showQueryResult(result: QueryResult) {
        val command: ViewCommand<CityListFragmentView> = ShowQueryResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showQueryResult(result)
        viewCommands.afterApply(command)
    }

    override fun onLifeCycle() {
        val command: ViewCommand<CityListFragmentView> = LifeCycleCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onLifeCycle()
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "lifeCycle" tag with ShowErrorCommand and ShowCityDataCommand; LifecycleStrategy
     * receives that tag and decides how these three commands are kept in the queue.
     */
    inner class LifeCycleCommand :
        ViewCommand<CityListFragmentView>(
            "lifeCycle",
            LifecycleStrategy::class.java
        ) {
        override fun apply(view: CityListFragmentView) {
            view.onLifeCycle()
        }
    }

    /**
     * Shares the "screen" tag with HideScreenCommand, so show and hide reach LifecycleStrategy
     * under one tag, apart from the "lifeCycle" group.
     */
    inner class ShowScreenCommand :
        ViewCommand<CityListFragmentView>(
            "screen",
            LifecycleStrategy::class.java
        ) {
        override fun apply(view: CityListFragmentView) {
            view.showScreen()
        }
    }

    inner class HideScreenCommand : ViewCommand<CityListFragmentView>(
        "screen",
        LifecycleStrategy::class.java
    ) {
        override fun apply(view: CityListFragmentView) {
            view.hideScreen()

        }

    }

    /**
     * AddToEndSingleStrategy keeps only the newest queued command of this kind, so after errors A
     * then B while detached, a new view sees only B.
     */
    inner class ShowQueryErrorCommand(val error: Throwable) :
        ViewCommand<CityListFragmentView>(
            "showQueryError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CityListFragmentView) {
            view.showQueryError(error)
        }
    }

    /**
     * Query results and query errors are separate kinds, so a queued error and a later result both
     * replay, in that order.
     */
    inner class ShowQueryResultCommand(val result: QueryResult) :
        ViewCommand<CityListFragmentView>(
            "showQueryResult",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CityListFragmentView) {
            view.showQueryResult(result)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<CityListFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.showError(error)
        }
    }

    inner class ShowCityDataCommand(val data: WeatherInfo) :
        ViewCommand<CityListFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.showCityData(data)
        }
    }

    /**
     * Only the latest flag is replayed: setEditMode(true) then setEditMode(false) while detached
     * gives a new view just false.
     */
    inner class SetEditModeCommand(val editMode: Boolean) :
        ViewCommand<CityListFragmentView>("setEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.setEditMode(editMode)
        }
    }

    inner class GoBackCommand(val enabled: Boolean) :
        ViewCommand<CityListFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CityListFragmentView) {
            view.goBack(enabled)
        }
    }

    inner class CollapseSearchCommand : ViewCommand<CityListFragmentView>(
        "collapseSearch",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CityListFragmentView) {
            view.collapseSearch()
        }

    }


}
