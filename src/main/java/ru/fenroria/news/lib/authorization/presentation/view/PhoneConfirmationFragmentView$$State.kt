/*
 * Mirrors every phone-confirmation view call into a command queue and forwards it to attached
 * views, so a view that attaches later can be rebuilt from the queue. Each override builds the
 * command, queues it via beforeApply and bails out when detached. Otherwise it calls each view and
 * then afterApply, so the strategy can discard finished one-shot commands. The confirmation,
 * loading and number commands are last-call-wins; the general error and empty-code error run once
 * per queuing.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PhoneConfirmationFragmentView$$State` : MvpViewState<PhoneConfirmationFragmentView>(), PhoneConfirmationFragmentView {

    override fun showSuccessConfirmation() {
        val command = ShowSuccessConfirmationCommand()
        // Queuing first keeps the call available for replay even when no view is attached.
        this.viewCommands.beforeApply(command)
        // Returning without afterApply keeps a queued one-shot error pending for the next attached
        // view.
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessConfirmation()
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

    /**
     * This command remains queued after it is shown, so a recreated view is told of the
     * confirmation again.
     */
    inner class ShowSuccessConfirmationCommand : ViewCommand<PhoneConfirmationFragmentView>("showSuccessConfirmation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.showSuccessConfirmation()
        }
    }

    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<PhoneConfirmationFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.showLoading(loading)
        }
    }

    /**
     * Because the tag is "setNumber", a second call replaces the first in the queue: setNumber(a)
     * then setNumber(b) while detached replays only b.
     */
    inner class SetNumberCommand(val number: String) : ViewCommand<PhoneConfirmationFragmentView>("setNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.setNumber(number)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<PhoneConfirmationFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.showError(error)
        }
    }

    /**
     * Later calls do not replace this command, so two empty-code errors raised while detached are
     * both replayed and then removed.
     */
    inner class ShowEmptyCodeFieldErrorCommand : ViewCommand<PhoneConfirmationFragmentView>("showEmptyCodeFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PhoneConfirmationFragmentView) {
            view.showEmptyCodeFieldError()
        }
    }
}
