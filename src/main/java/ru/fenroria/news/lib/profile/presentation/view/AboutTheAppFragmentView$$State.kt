/*
 * Moxy view state for AboutTheAppFragmentView. Each call records a command with beforeApply and
 * forwards the call to every attached view. It then calls afterApply. When no view is attached it
 * stops after recording, so the command is only replayed as LifecycleStrategy allows.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import unnamed.CompanyInfo
import unnamed.LifecycleStrategy

class `AboutTheAppFragmentView$$State` : MvpViewState<AboutTheAppFragmentView>(), AboutTheAppFragmentView {
    inner class ShowLoadingCommand : ViewCommand<AboutTheAppFragmentView>("showLoading", LifecycleStrategy::class.java) {

        override fun apply(view: AboutTheAppFragmentView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        viewCommands.beforeApply(viewCommand)

        // Returning here leaves afterApply uncalled for commands issued while detached.
        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The command's tag is "showLegalInfo", the method name, even though the class is named
     * ShowLegalInfoDataCommand.
     */
    inner class ShowLegalInfoDataCommand(val legalInfo: CompanyInfo) : ViewCommand<AboutTheAppFragmentView>("showLegalInfo", LifecycleStrategy::class.java) {

        override fun apply(view: AboutTheAppFragmentView) {
            view.showLegalInfo(legalInfo)
        }
    }

    override fun showLegalInfo(legalInfo: CompanyInfo) {
        val viewCommand = ShowLegalInfoDataCommand(legalInfo)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLegalInfo(legalInfo)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The Throwable is held by the command until it is applied or dropped by the strategy.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AboutTheAppFragmentView>("showError", LifecycleStrategy::class.java) {

        override fun apply(view: AboutTheAppFragmentView) {
            view.showError(error)
        }
    }

    override fun showError(error: Throwable) {
        val viewCommand = ShowErrorCommand(error)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(viewCommand)
    }
}
