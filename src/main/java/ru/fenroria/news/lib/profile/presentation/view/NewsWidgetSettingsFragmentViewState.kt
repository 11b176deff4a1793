/*
 * Buffers presenter calls for the widget-settings screen as a Moxy view state. Each of its three
 * methods wraps its argument in an inner command, hands it to viewCommands.beforeApply, forwards
 * the call to each attached view and then calls afterApply. With no view attached a method returns
 * right after beforeApply. Every command here uses LifecycleStrategy, and that strategy decides
 * what stays queued for a later view.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import unnamed.LifecycleStrategy

class `NewsWidgetSettingsFragmentView$$State` : MvpViewState<NewsWidgetSettingsFragmentView>(),
    NewsWidgetSettingsFragmentView {

    override fun showWidgets(widgets: List<NewsWidgetData>) {
        val command = ShowWidgetsCommand(widgets)
        viewCommands.beforeApply(command)

        // Returning before afterApply means the strategy's post-delivery step runs only when a
        // view actually received the call.
        if (hasNotView()) return
        views.forEach { it.showWidgets(widgets) }
        viewCommands.afterApply(command)
    }

    inner class ShowWidgetsCommand(val widgets: List<NewsWidgetData>) :
        ViewCommand<NewsWidgetSettingsFragmentView>("showWidgets", LifecycleStrategy::class.java) {
        override fun apply(mvpView: NewsWidgetSettingsFragmentView) {
            mvpView.showWidgets(widgets)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the error object itself, so a replayed error is the same Throwable
     * instance.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<NewsWidgetSettingsFragmentView>("showError", LifecycleStrategy::class.java) {
        override fun apply(mvpView: NewsWidgetSettingsFragmentView) {
            mvpView.showError(error)
        }
    }

    override fun showLoading(visible: Boolean) {
        val command = ShowLoadingCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showLoading(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val visible: Boolean) :
        ViewCommand<NewsWidgetSettingsFragmentView>("showLoading", LifecycleStrategy::class.java) {
        override fun apply(mvpView: NewsWidgetSettingsFragmentView) {
            mvpView.showLoading(visible)
        }
    }
}
