/*
 * Queues every registration view call as a command and forwards it to the attached views, so a
 * view that attaches later is restored from the queue. Each override builds its command, passes it
 * to beforeApply, returns if no view is attached, and otherwise calls each view and then
 * afterApply. Only loading and successful registration use last-call-wins commands that remain
 * queued. The seven error commands are one-shot and leave the queue once a view has received them.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RegistrationFragmentView$$State` : MvpViewState<RegistrationFragmentView>(), RegistrationFragmentView {

    override fun showWrongNumberFieldError() {
        val command = ShowWrongNumberFieldErrorCommand()
        // This sits before the view check so a validation error raised while detached still
        // reaches the next view.
        this.viewCommands.beforeApply(command)
        // Skipping afterApply here keeps one-shot commands pending, since their strategy removes
        // them after a view has applied them.
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showWrongNumberFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showEmptyNicknameFieldError() {
        val command = ShowEmptyNicknameFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyNicknameFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showEmptyPassFieldError() {
        val command = ShowEmptyPassFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyPassFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showShortPassFieldError() {
        val command = ShowShortPassFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showShortPassFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    override fun showWrongNicknameError() {
        val command = ShowWrongNicknameErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showWrongNicknameError()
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

    override fun showPassDontMatchFieldError() {
        val command = ShowPassDontMatchFieldErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showPassDontMatchFieldError()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The number given here is stored in the command and handed to a reattached view as well.
     */
    override fun showSuccessRegistration(number: String) {
        val command = ShowSuccessRegistrationCommand(number)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessRegistration(number)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Calls tagged "showLoading" replace one another; for example, true then false while detached
     * replays just false.
     */
    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<RegistrationFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showLoading(loading)
        }
    }

    /**
     * This command is not removed after applying, so each later attach receives the success with
     * the latest number. A second success call replaces the first by tag.
     */
    inner class ShowSuccessRegistrationCommand(val number: String) : ViewCommand<RegistrationFragmentView>("showSuccessRegistration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showSuccessRegistration(number)
        }
    }

    /**
     * This command is removed once applied, so the error is not shown again after the view is
     * recreated.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<RegistrationFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showError(error)
        }
    }

    /**
     * One-shot commands are not merged by tag. If the empty-nickname and empty-password errors are
     * both raised while detached, the next view gets both in the order they were raised.
     */
    inner class ShowEmptyNicknameFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showEmptyNicknameFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showEmptyNicknameFieldError()
        }
    }

    inner class ShowEmptyPassFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showEmptyPassFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showEmptyPassFieldError()
        }
    }

    inner class ShowWrongNicknameErrorCommand : ViewCommand<RegistrationFragmentView>("showWrongNicknameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showWrongNicknameError()
        }
    }

    /**
     * This shares the one-shot behaviour of the other field errors, so repeated calls while
     * detached queue repeated commands.
     */
    inner class ShowWrongNumberFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showWrongNumberFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showWrongNumberFieldError()
        }
    }

    /**
     * Its tag differs from the empty and short password errors, so several password messages can
     * be replayed together.
     */
    inner class ShowPassDontMatchFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showPassDontMatchFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showPassDontMatchFieldError()
        }
    }

    inner class ShowShortPassFieldErrorCommand : ViewCommand<RegistrationFragmentView>("showShortPassFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationFragmentView) {
            view.showShortPassFieldError()
        }
    }
}
