/*
 * Queues the calls of the mistake-report screen and delivers them to every attached view. As in
 * the other view states, beforeApply updates the shared queue before the attached-view check, so
 * calls made while detached are not lost. Only the progress flag uses AddToEndSingleStrategy and
 * is replayed after a reattach. The empty-description warning, error, success message and mistake
 * data are one-shot: they reach one view once and then leave the queue.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.TextMistake

class `SendMistakeFragmentView$$State` : MvpViewState<SendMistakeFragmentView>(), SendMistakeFragmentView {

    /**
     * One-shot, so a recreated view does not show the empty-description warning a second time.
     */
    override fun showEmptyDescriptionMistake() {
        val command = EmptyDescriptionMistakeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyDescriptionMistake()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress is the only call here that stays queued for replay. After
     * showSendingMistakeProgress(true) and then showSendingMistakeProgress(false) while detached,
     * an attaching view gets only false.
     */
    override fun showSendingMistakeProgress(inProgress: Boolean) {
        val command = SendingMistakeProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSendingMistakeProgress(inProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * error is non-null here, and the command holds it until a view receives it.
     */
    override fun showSendingMistakeError(error: Throwable) {
        val command = SendingMistakeErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSendingMistakeError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage() {
        val command = SuccessMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The mistake data is one-shot, so a view recreated after the first delivery does not receive
     * it again from this queue.
     */
    override fun showMistakeData(mistakeData: TextMistake) {
        val command = ShowMistakeDataCommand(mistakeData)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMistakeData(mistakeData)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command order inside the class does not matter; replay follows the order in which calls
     * reached the queue.
     */
    inner class ShowMistakeDataCommand(val mistakeData: TextMistake) :
        ViewCommand<SendMistakeFragmentView>("showMistakeData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showMistakeData(mistakeData)
        }
    }

    inner class SendingMistakeProgressCommand(val inProgress: Boolean) :
        ViewCommand<SendMistakeFragmentView>("showSendingMistakeProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showSendingMistakeProgress(inProgress)
        }
    }

    inner class SendingMistakeErrorCommand(val error: Throwable) :
        ViewCommand<SendMistakeFragmentView>("showSendingMistakeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showSendingMistakeError(error)
        }
    }

    inner class SuccessMessageCommand :
        ViewCommand<SendMistakeFragmentView>("showSuccessMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showSuccessMessage()
        }
    }

    inner class EmptyDescriptionMistakeCommand :
        ViewCommand<SendMistakeFragmentView>("showEmptyDescriptionMistake", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SendMistakeFragmentView) {
            view.showEmptyDescriptionMistake()
        }
    }
}
