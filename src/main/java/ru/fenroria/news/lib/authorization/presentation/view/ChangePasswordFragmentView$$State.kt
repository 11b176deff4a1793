/*
 * Records the password-change screen's view calls as commands and forwards them to attached views,
 * so a screen recreated mid-flow gets the same state back. Every override follows one order: build
 * the command, queue it through beforeApply, stop if no view is attached, otherwise call each view
 * and then afterApply. Success, loading and the phone number use last-call-wins commands that stay
 * queued. The error and field-validation calls are one-shot and drop out of the queue after they
 * reach a view.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ChangePasswordFragmentView$$State` : MvpViewState<ChangePasswordFragmentView>(), ChangePasswordFragmentView {

    override fun showSuccessPasswordChange() {
        val command = ShowSuccessPasswordChangeCommand()
        // This must precede the view check, because a detached screen still needs the command
        // waiting for replay.
        this.viewCommands.beforeApply(command)
        // With no view, afterApply is not reached, so one-shot commands stay queued until the next
        // attach runs them once.
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessPasswordChange()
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

    /**
     * Each new number replaces the queued command tagged "setNumber", so a reattached view
     * receives only the most recent number.
     */
    override fun setNumber(number: String) {
        val command = SetNumberCommand(number)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.setNumber(number)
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

    override fun showEmptyCodeFieldError() {
        val command = ShowEmptyCodeFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyCodeFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showEmptyPasswordFieldError() {
        val command = ShowEmptyPasswordFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyPasswordFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showShortPasswordFieldError() {
        val command = ShowShortPasswordFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showShortPasswordFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * This command stays in the queue after being applied, so a view recreated after success is
     * told of the success again on attach.
     */
    inner class ShowSuccessPasswordChangeCommand : ViewCommand<ChangePasswordFragmentView>("showSuccessPasswordChange", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showSuccessPasswordChange()
        }
    }

    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<ChangePasswordFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showLoading(loading)
        }
    }

    /**
     * It holds the string passed to setNumber so the same value can be reapplied to a view that
     * attaches later.
     */
    inner class SetNumberCommand(val number: String) : ViewCommand<ChangePasswordFragmentView>("setNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.setNumber(number)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<ChangePasswordFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showError(error)
        }
    }

    /**
     * The three field-error commands are one-shot and never replace each other by tag. If both the
     * empty-code and empty-password errors are raised while detached, both are replayed in the
     * order they were raised.
     */
    inner class ShowEmptyCodeFieldErrorCommand : ViewCommand<ChangePasswordFragmentView>("showEmptyCodeFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showEmptyCodeFieldError()
        }
    }

    inner class ShowEmptyPasswordFieldErrorCommand : ViewCommand<ChangePasswordFragmentView>("showEmptyPasswordFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showEmptyPasswordFieldError()
        }
    }

    inner class ShowShortPasswordFieldErrorCommand : ViewCommand<ChangePasswordFragmentView>("showShortPasswordFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangePasswordFragmentView) {
            view.showShortPasswordFieldError()
        }
    }
}
