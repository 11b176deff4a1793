/*
 * Moxy view state for AboutCompanyFragmentView. Each view method wraps its arguments in a command
 * and records it with beforeApply. It then calls the same method on every attached view and
 * finishes with afterApply. With no view attached it returns right after recording, so what the
 * command list kept under LifecycleStrategy is what a view receives when it attaches later.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import unnamed.CompanyInfo
import unnamed.LifecycleStrategy

class `AboutCompanyFragmentView$$State` : MvpViewState<AboutCompanyFragmentView>(), AboutCompanyFragmentView {
    /**
     * The command's tag matches the method name, and every command here uses LifecycleStrategy.
     */
    inner class ShowLoadingCommand : ViewCommand<AboutCompanyFragmentView>("showLoading", LifecycleStrategy::class.java) {

        override fun apply(view: AboutCompanyFragmentView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val viewCommand = ShowLoadingCommand()
        viewCommands.beforeApply(viewCommand)

        // With no views attached, afterApply is skipped and the command stays only as beforeApply
        // left it.
        if (hasNotView()) return

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The CompanyInfo is captured in the command so the same data can be applied again to a view
     * that attaches later.
     */
    inner class ShowCompanyDataCommand(val companyData: CompanyInfo) : ViewCommand<AboutCompanyFragmentView>("showCompanyData", LifecycleStrategy::class.java) {

        override fun apply(view: AboutCompanyFragmentView) {
            view.showCompanyData(companyData)
        }
    }

    override fun showCompanyData(companyData: CompanyInfo) {
        val viewCommand = ShowCompanyDataCommand(companyData)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showCompanyData(companyData)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AboutCompanyFragmentView>("showError", LifecycleStrategy::class.java) {

        override fun apply(view: AboutCompanyFragmentView) {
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

    /**
     * The link is stored with the command, so a replay would repeat the openPdfLink call on a
     * later view.
     */
    inner class OpenPdfLinkCommand(val link: String) : ViewCommand<AboutCompanyFragmentView>("openPdfLink", LifecycleStrategy::class.java) {

        override fun apply(view: AboutCompanyFragmentView) {
            view.openPdfLink(link)
        }
    }

    override fun openPdfLink(link: String) {
        val viewCommand = OpenPdfLinkCommand(link)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openPdfLink(link)
        }

        viewCommands.afterApply(viewCommand)
    }
}
