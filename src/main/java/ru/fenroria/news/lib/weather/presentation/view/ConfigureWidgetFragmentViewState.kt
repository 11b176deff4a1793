/*
 * Carries ConfigureWidgetFragmentView calls through a Moxy command queue: each method builds a
 * command holding its arguments, lets the command's strategy update viewCommands, forwards the
 * call to every attached view and, only if one was reached, runs afterApply. Calls made with no
 * view attached stay queued and are replayed when a view attaches. Preview, loading and error
 * commands use LifecycleStrategy, each under its own tag; preview creation and config use
 * AddToEndSingleStrategy; finish and widget updates run once.
 */
package ru.fenroria.news.lib.weather.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.LifecycleStrategy
import unnamed.WidgetConfig
import unnamed.WidgetData

class `ConfigureWidgetFragmentView$$State` :
    MvpViewState<ConfigureWidgetFragmentView>(), ConfigureWidgetFragmentView {
    override fun showWidgetPreview(preview: WidgetData, config: WidgetConfig) {
        val command: ViewCommand<ConfigureWidgetFragmentView> =
            ShowWidgetPreviewCommand(preview, config)
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command in the queue; for the one-execution
        // commands below, this is how a finish or widget update requested while detached still
        // reaches the next view.
        if (hasNotView()) return
        for (view in views) view.showWidgetPreview(preview, config)
        // Done after delivery so a strategy can remove the command once it has run.
        viewCommands.afterApply(command)
    }

    override fun createWidgetPreview() {
        val command: ViewCommand<ConfigureWidgetFragmentView> = CreateWidgetPreviewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.createWidgetPreview()
        viewCommands.afterApply(command)
    }

    override fun showWidgetConfig(config: WidgetConfig) {
        val command: ViewCommand<ConfigureWidgetFragmentView> =
            ShowWidgetConfigCommand(config)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showWidgetConfig(config)
        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command: ViewCommand<ConfigureWidgetFragmentView> =
            ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoading(loading)
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command: ViewCommand<ConfigureWidgetFragmentView> =
            ShowWidgetErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(error)
        viewCommands.afterApply(command)
    }

    override fun finish(finished: Boolean) {
        val command: ViewCommand<ConfigureWidgetFragmentView> =
            FinishCommand(finished)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.finish(finished)
        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are stored in the command before any view is checked, so a replay uses
     * the same widgetId, preview and config as this call.
     */
    override fun updateWidgetUI(widgetId: Int, preview: WidgetData, config: WidgetConfig) {
        val command: ViewCommand<ConfigureWidgetFragmentView> =
            UpdateWidgetUICommand(widgetId, preview, config)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateWidgetUI(widgetId, preview, config)
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments; AddToEndSingleStrategy keeps at most one queued copy, so repeated calls
     * while detached create the preview once on attach.
     */
    inner class CreateWidgetPreviewCommand :
        ViewCommand<ConfigureWidgetFragmentView>(
            "createWidgetPreview",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.createWidgetPreview()
        }
    }

    /**
     * Each LifecycleStrategy command in this class has its own tag (showWidgetPreview,
     * showLoading, showError), so none shares a tag with another.
     */
    inner class ShowWidgetPreviewCommand(
        val preview: WidgetData,
        val config: WidgetConfig
    ) :
        ViewCommand<ConfigureWidgetFragmentView>(
            "showWidgetPreview",
            LifecycleStrategy::class.java
        ) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.showWidgetPreview(preview, config)
        }
    }

    /**
     * Only the newest config is replayed: showWidgetConfig(a) then showWidgetConfig(b) while
     * detached leaves only b.
     */
    inner class ShowWidgetConfigCommand(val config: WidgetConfig) :
        ViewCommand<ConfigureWidgetFragmentView>(
            "showWidgetConfig",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.showWidgetConfig(config)
        }
    }

    inner class ShowLoadingCommand(val loading: Boolean) :
        ViewCommand<ConfigureWidgetFragmentView>(
            "showLoading",
            LifecycleStrategy::class.java
        ) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.showLoading(loading)
        }
    }

    inner class ShowWidgetErrorCommand(val error: Throwable) :
        ViewCommand<ConfigureWidgetFragmentView>(
            "showError",
            LifecycleStrategy::class.java
        ) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.showError(error)
        }
    }

    /**
     * finish(true) sent while detached runs on the next attached view and is then removed, so a
     * later attach does not repeat it.
     */
    inner class FinishCommand(val finished: Boolean) :
        ViewCommand<ConfigureWidgetFragmentView>(
            "finish",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.finish(finished)
        }
    }

    inner class UpdateWidgetUICommand(
        val widgetId: Int,
        val preview: WidgetData,
        val config: WidgetConfig
    ) :
        ViewCommand<ConfigureWidgetFragmentView>(
            "updateWidgetUI",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ConfigureWidgetFragmentView) {
            view.updateWidgetUI(widgetId, preview, config)
        }
    }


}
