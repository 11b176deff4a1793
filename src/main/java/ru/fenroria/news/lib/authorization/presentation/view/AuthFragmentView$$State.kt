/*
 * Keeps a replayable record of each call made on the authorization screen's view and forwards the
 * call to the attached views. Each override wraps its arguments in a command and lets
 * viewCommands.beforeApply queue it under the command's strategy. It returns early when no view is
 * attached; otherwise it calls each attached view, and afterApply then lets the strategy prune the
 * queue. When a view attaches later, the queued commands' apply methods repeat the calls on it in
 * queue order.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AuthFragmentView$$State` : MvpViewState<AuthFragmentView>(), AuthFragmentView {

    override fun showSuccessLogin() {
        val command = ShowSuccessLoginCommand()
        // Queuing comes before the view check, so a call made while the screen is detached is not
        // lost.
        this.viewCommands.beforeApply(command)
        // Skipping afterApply here leaves a one-shot command such as ShowErrorCommand in the
        // queue, so it runs once on the next view that attaches.
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessLogin()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(loading)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(error)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showPassFieldError() {
        val command = ShowPassFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showPassFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showNicknameFieldError() {
        val command = ShowNicknameFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showNicknameFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowSuccessLoginCommand : ViewCommand<AuthFragmentView>("showSuccessLogin", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showSuccessLogin()
        }
    }

    /**
     * Every call shares the tag "showLoading", so showLoading(true) followed by showLoading(false)
     * while detached leaves only the false command to replay.
     */
    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<AuthFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showLoading(loading)
        }
    }

    /**
     * This command is removed from the queue once applied, so a view that attaches afterwards does
     * not see the same error a second time.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<AuthFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showError(error)
        }
    }

    inner class ShowPassFieldErrorCommand : ViewCommand<AuthFragmentView>("showPassFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showPassFieldError()
        }
    }

    inner class ShowNicknameFieldErrorCommand : ViewCommand<AuthFragmentView>("showNicknameFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthFragmentView) {
            view.showNicknameFieldError()
        }
    }
}
