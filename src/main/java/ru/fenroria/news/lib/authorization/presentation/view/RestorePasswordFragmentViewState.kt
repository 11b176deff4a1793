/*
 * Hand-written Moxy view state that stands between the presenter and RestorePasswordFragmentView.
 * Each method wraps its call and arguments in a ViewCommand and hands it to
 * viewCommands.beforeApply, where the command's strategy decides how it enters the queue. It then
 * forwards the call to every attached view and reports the finished call through afterApply. With
 * no view attached the command stays queued, and Moxy replays it through the command's apply
 * method when a view attaches. The strategy class given to each command must match the annotation
 * on the interface method.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" suffix
class `RestorePasswordFragmentView$$State` :
    MvpViewState<RestorePasswordFragmentView>(),
    RestorePasswordFragmentView {

    /**
     * The order matters: the command must be queued before the views are called. Otherwise a view
     * that is missing at that moment would never receive it.
     */
    override fun showWrongNumberFieldError() {
        val showWrongNumberFieldErrorCommand = ShowWrongNumberFieldErrorCommand()
        viewCommands.beforeApply(showWrongNumberFieldErrorCommand)

        // Returning here skips afterApply, so a one-shot command stays in the queue until a view
        // attaches and Moxy applies it once.
        if (hasNotView()) return

        for (view in views) view.showWrongNumberFieldError()
        viewCommands.afterApply(showWrongNumberFieldErrorCommand)
    }

    override fun showSomethingWentWrong() {
        val showSomethingWentWrongCommand = ShowSomethingWentWrongCommand()
        viewCommands.beforeApply(showSomethingWentWrongCommand)

        if (hasNotView()) return

        for (view in views) view.showSomethingWentWrong()
        viewCommands.afterApply(showSomethingWentWrongCommand)
    }

    /**
     * The login is captured in the command, so a replay after recreation shows the dialog for the
     * same account.
     */
    override fun showEmailSentDialog(login: String) {
        val showEmailSentDialogCommand = ShowEmailSentDialogCommand(login)
        viewCommands.beforeApply(showEmailSentDialogCommand)

        if (hasNotView()) return

        for (view in views) view.showEmailSentDialog(login)
        viewCommands.afterApply(showEmailSentDialogCommand)
    }

    override fun showError(error: Throwable) {
        val showErrorCommand = ShowErrorCommand(error)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        for (view in views) view.showError(error)
        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * Under AddToEndSingleStrategy, showLoading(true) followed by showLoading(false) leaves only
     * the false command queued, so a reattached view ends up not loading.
     */
    override fun showLoading(loading: Boolean) {
        val showLoadingCommand = ShowLoadingCommand(loading)
        viewCommands.beforeApply(showLoadingCommand)

        if (hasNotView()) return

        for (view in views) view.showLoading(loading)
        viewCommands.afterApply(showLoadingCommand)
    }

    override fun showIncorrectUsernameFieldError() {
        val showIncorrectUsernameFieldErrorCommand = ShowIncorrectUsernameFieldErrorCommand()
        viewCommands.beforeApply(showIncorrectUsernameFieldErrorCommand)

        if (hasNotView()) return

        for (view in views) view.showIncorrectUsernameFieldError()
        viewCommands.afterApply(showIncorrectUsernameFieldErrorCommand)
    }

    override fun showEmptyUsernameFieldError() {
        val showEmptyUsernameFieldErrorCommand = ShowEmptyUsernameFieldErrorCommand()
        viewCommands.beforeApply(showEmptyUsernameFieldErrorCommand)

        if (hasNotView()) return

        for (view in views) view.showEmptyUsernameFieldError()
        viewCommands.afterApply(showEmptyUsernameFieldErrorCommand)
    }

    /**
     * Each inner command pairs the method name with the strategy class that viewCommands uses to
     * place it in the queue. Its apply method repeats the original call with the stored arguments.
     */
    inner class ShowLoadingCommand(val loading: Boolean) :
        ViewCommand<RestorePasswordFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showLoading(loading)
        }

    }

    inner class ShowEmailSentDialogCommand(val login: String) :
        ViewCommand<RestorePasswordFragmentView>("showEmailSentDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showEmailSentDialog(login)
        }

    }

    /**
     * The Throwable is held by reference until the one-shot command is applied and removed.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<RestorePasswordFragmentView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showError(error)
        }

    }

    /**
     * The no-argument commands carry no state, so each replay simply calls the matching view
     * method again.
     */
    inner class ShowEmptyUsernameFieldErrorCommand :
        ViewCommand<RestorePasswordFragmentView>("showEmptyUsernameFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showEmptyUsernameFieldError()
        }
    }

    inner class ShowIncorrectUsernameFieldErrorCommand :
        ViewCommand<RestorePasswordFragmentView>("showIncorrectUsernameFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordFragmentView) {
            view.showIncorrectUsernameFieldError()
        }
    }

    inner class ShowWrongNumberFieldErrorCommand():
            ViewCommand<RestorePasswordFragmentView>("showWrongNumberFieldError", OneExecutionStateStrategy::class.java) {
        override fun apply(view:RestorePasswordFragmentView) {
            view.showWrongNumberFieldError()
        }
    }

    inner class ShowSomethingWentWrongCommand():
        ViewCommand<RestorePasswordFragmentView>("showSomethingWentWrong", OneExecutionStateStrategy::class.java) {
        override fun apply(view:RestorePasswordFragmentView) {
            view.showSomethingWentWrong()
        }
    }

}
