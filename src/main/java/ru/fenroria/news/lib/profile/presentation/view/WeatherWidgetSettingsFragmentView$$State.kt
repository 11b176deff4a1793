/*
 * Records and forwards calls for the weather-widget settings screen. Every command uses
 * LifecycleStrategy with its method name as tag. Each is queued before delivery and delivered
 * straight to every attached view when one exists. Otherwise it stays queued so apply can hand it
 * to the next view that attaches.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import unnamed.LifecycleStrategy
import unnamed.WeatherWidget

open class `WeatherWidgetSettingsFragmentView$$State` : MvpViewState<WeatherWidgetSettingsFragmentView>(),
    WeatherWidgetSettingsFragmentView {
    /**
     * The command stores the list it receives, and a replay passes that same list to the new view.
     */
    override fun showWidgets(widgetItems: List<WeatherWidget>) {
        val command = ShowWidgetsCommand(widgetItems)
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so the strategy's
        // post-delivery step is not run for this command.
        if (hasNotView()) {
            return
        }

        for (view: WeatherWidgetSettingsFragmentView in views) {
            view.showWidgets(widgetItems)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowWidgetsCommand(val widgetItems : List<WeatherWidget>) : ViewCommand<WeatherWidgetSettingsFragmentView>(
        "showWidgets", LifecycleStrategy::class.java) {

        override fun apply(view: WeatherWidgetSettingsFragmentView) {
            view.showWidgets(widgetItems)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: WeatherWidgetSettingsFragmentView in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error : Throwable) : ViewCommand<WeatherWidgetSettingsFragmentView>(
        "showError", LifecycleStrategy::class.java) {

        override fun apply(view: WeatherWidgetSettingsFragmentView) {
            view.showError(error)
        }
    }

    /**
     * Loading is passed as a flag, so both showing and hiding go through the same command class
     * and the same tag.
     */
    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: WeatherWidgetSettingsFragmentView in views) {
            view.showLoading(loading)
        }
        viewCommands.afterApply(command)

    }

    inner class ShowLoadingCommand(val loading : Boolean) : ViewCommand<WeatherWidgetSettingsFragmentView>(
        "showLoading", LifecycleStrategy::class.java) {

        override fun apply(view: WeatherWidgetSettingsFragmentView) {
            view.showLoading(loading)
        }
    }

}
