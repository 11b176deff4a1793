/*
 * Implements the view interface as a state holder that forwards each call to the attached views
 * and also records it as a command for later replay. Every method wraps its arguments in a
 * matching inner command. It passes the command to viewCommands.beforeApply so the command's
 * strategy can queue it or drop older entries. It stops early if no view is attached; otherwise it
 * calls the same method on each view and then calls afterApply. Each command keeps its arguments
 * and its apply repeats the call, so a view that attaches later receives the stored calls in queue
 * order.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

import unnamed.LifecycleStrategy

class `NewsConfigureWidgetFragmentView$$State`
    : MvpViewState<NewsConfigureWidgetFragmentView>(), NewsConfigureWidgetFragmentView {


    override fun createWidgetPreview(widgetType: NewsWidgetType) {
        val command = CreateWidgetPreviewCommand(widgetType)

        // beforeApply runs before any view is touched, so the command is queued even when no view
        // is attached and can be replayed when one attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue exactly as
        // beforeApply left it until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.createWidgetPreview(widgetType)
        }

        // afterApply lets the strategy act after delivery. For OneExecutionStateStrategy this
        // removes the command, so it is not replayed to a recreated view.
        viewCommands.afterApply(command)
    }

    override fun finish(isSuccess: Boolean) {
        val command = FinishCommand(isSuccess)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.finish(isSuccess)
        }

        // finish is a one-execution command. If it was queued while no view was attached, it is
        // applied once on attach and then removed.
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showListWidgetPreview(data: List<NewsDetailsWidget>, config: NewsWidgetConfig) {
        val command = ShowListWidgetPreviewCommand(data, config)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showListWidgetPreview(data, config)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(isLoading: Boolean) {
        val command = ShowLoadingCommand(isLoading)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }

    override fun showWidgetConfig(config: NewsWidgetConfig) {
        val command = ShowWidgetConfigCommand(config)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showWidgetConfig(config)
        }

        viewCommands.afterApply(command)
    }

    override fun showWidgetPreview(data: NewsDetailsWidget, config: NewsWidgetConfig) {
        val command = ShowWidgetPreviewCommand(data, config)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showWidgetPreview(data, config)
        }

        viewCommands.afterApply(command)
    }

    // This list variant has no annotation on the interface, so it is queued with
    // LifecycleStrategy, unlike the single-item updateWidgetUI, which executes once.
    override fun updateListWidgetUI(widgetId: Int, list: List<NewsDetailsWidget>, currentConfig: NewsWidgetConfig) {
        val command = UpdateListWidgetUICommand(widgetId, list, currentConfig)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateListWidgetUI(widgetId, list, currentConfig)
        }

        viewCommands.afterApply(command)
    }

    override fun updateWidgetUI(id: Int, data: NewsDetailsWidget, config: NewsWidgetConfig) {
        val command = UpdateWidgetUICommand(id, data, config)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateWidgetUI(id, data, config)
        }

        viewCommands.afterApply(command)
    }

    // The tag equals the method name. With AddToEndSingleStrategy, a new command replaces the
    // earlier one with the same tag. For example, calling createWidgetPreview with type A and then
    // type B leaves only B to replay.
    inner class CreateWidgetPreviewCommand(val widgetType: NewsWidgetType)
        : ViewCommand<NewsConfigureWidgetFragmentView>("createWidgetPreview",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.createWidgetPreview(widgetType)
        }

    }

    // This command uses LifecycleStrategy because showWidgetPreview carries no annotation and
    // inherits the interface default.
    inner class ShowWidgetPreviewCommand(val data: NewsDetailsWidget, val config: NewsWidgetConfig)
        : ViewCommand<NewsConfigureWidgetFragmentView>("showWidgetPreview",
        LifecycleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showWidgetPreview(data, config)
        }

    }

    inner class ShowListWidgetPreviewCommand(val data: List<NewsDetailsWidget>, val config: NewsWidgetConfig)
        : ViewCommand<NewsConfigureWidgetFragmentView>("showListWidgetPreview",
        LifecycleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showListWidgetPreview(data, config)
        }

    }

    // The config display also uses AddToEndSingleStrategy, so only the most recent config is shown
    // to a view that attaches later.
    inner class ShowWidgetConfigCommand(val config: NewsWidgetConfig)
        : ViewCommand<NewsConfigureWidgetFragmentView>("showWidgetConfig",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showWidgetConfig(config)
        }

    }

    // The loading and error commands inherit LifecycleStrategy like the preview commands; their
    // tags are their method names, not "lifeCycle".
    inner class ShowLoadingCommand(val isLoading: Boolean)
        : ViewCommand<NewsConfigureWidgetFragmentView>("showLoading",
        LifecycleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showLoading(isLoading)
        }

    }

    inner class ShowErrorCommand(val error: Throwable)
        : ViewCommand<NewsConfigureWidgetFragmentView>("showError",
        LifecycleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.showError(error)
        }

    }

    // Once applied, this command is dropped. A widget update that reached a view is therefore not
    // replayed after the view is recreated.
    inner class UpdateWidgetUICommand(val id: Int, val data: NewsDetailsWidget, val config: NewsWidgetConfig)
        : ViewCommand<NewsConfigureWidgetFragmentView>("updateWidgetUI",
        OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.updateWidgetUI(id, data, config)
        }

    }

    inner class FinishCommand(val isSuccess: Boolean)
        : ViewCommand<NewsConfigureWidgetFragmentView>("finish",
        OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.finish(isSuccess)
        }

    }

    // The list update keeps the list and config references it was given and applies them unchanged
    // on replay.
    inner class UpdateListWidgetUICommand(val widgetId: Int, val list: List<NewsDetailsWidget>, val currentConfig: NewsWidgetConfig)
        : ViewCommand<NewsConfigureWidgetFragmentView>("updateListWidgetUI",
        LifecycleStrategy::class.java) {

        override fun apply(view: NewsConfigureWidgetFragmentView) {
            view.updateListWidgetUI(widgetId, list, currentConfig)
        }

    }
}
