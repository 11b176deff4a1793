/*
 * Records every AnswerCommentFragmentView call as a command, so Moxy can replay it to views that
 * attach later. Each method builds its command and lets the command queue take it in by its
 * strategy. If no view is attached, the method returns early, leaving the queued command for the
 * next view. Otherwise it calls each attached view and then lets the queue finish the command. The
 * inner command classes carry the call's arguments, a tag equal to the method name, and the
 * strategy named on the interface.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import unnamed.CommentAnswer

class `AnswerCommentFragmentView$$State` : MvpViewState<AnswerCommentFragmentView>(), AnswerCommentFragmentView {
    override fun showSendingAnswerProgress(sending: Boolean) {
        // Under AddToEndSingleStrategy a new progress command replaces the earlier one in the
        // queue, so a view that attaches later sees only the latest sending flag.
        val command: ViewCommand<AnswerCommentFragmentView> = ShowSendingProgressCommand(sending)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which keeps a one-shot command queued until a view can
        // take it.
        if (hasNotView()) return
        for (view in views) {
            view.showSendingAnswerProgress(sending)
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptyAnswerTextError() {
        val command: ViewCommand<AnswerCommentFragmentView> = ShowEmptyAnswerTextErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showEmptyAnswerTextError()
        }
        viewCommands.afterApply(command)
    }

    override fun showSendingAnswerError(error: Throwable) {
        // This is a one-shot command: once applied to an attached view, the error is dropped from
        // the queue and not shown again on reattach.
        val command: ViewCommand<AnswerCommentFragmentView> = ShowSendingErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSendingAnswerError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showAnswerData(answer: CommentAnswer) {
        val command: ViewCommand<AnswerCommentFragmentView> = ShowAnswerDataCommand(answer)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAnswerData(answer)
        }
        viewCommands.afterApply(command)
    }

    override fun showCommentSentSuccessfully() {
        val command: ViewCommand<AnswerCommentFragmentView> = ShowCommentSentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCommentSentSuccessfully()
        }
        viewCommands.afterApply(command)
    }

    override fun showUserNameError() {
        val command: ViewCommand<AnswerCommentFragmentView> = ShowUserNameErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUserNameError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAnswerDataCommand(val answer: CommentAnswer) :
        ViewCommand<AnswerCommentFragmentView>("showAnswerData", OneExecutionStateStrategy::class.java) {
        /**
         * The queue uses apply to replay the call to views that attach after it; the loop in the
         * method above is the direct path.
         */
        override fun apply(view: AnswerCommentFragmentView) {
            view.showAnswerData(answer)
        }
    }

    inner class ShowSendingProgressCommand(val sending: Boolean) :
        ViewCommand<AnswerCommentFragmentView>("showSendingAnswerProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showSendingAnswerProgress(sending)
        }
    }

    inner class ShowSendingErrorCommand(val error: Throwable) :
        ViewCommand<AnswerCommentFragmentView>("showSendingAnswerError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showSendingAnswerError(error)
        }
    }

    /**
     * Commands with no arguments carry only the tag and strategy, and each still goes through the
     * same queue.
     */
    inner class ShowUserNameErrorCommand :
        ViewCommand<AnswerCommentFragmentView>("showUserNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showUserNameError()
        }
    }

    inner class ShowEmptyAnswerTextErrorCommand :
        ViewCommand<AnswerCommentFragmentView>("showEmptyAnswerTextError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showEmptyAnswerTextError()
        }
    }

    inner class ShowCommentSentCommand :
        ViewCommand<AnswerCommentFragmentView>("showCommentSentSuccessfully", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AnswerCommentFragmentView) {
            view.showCommentSentSuccessfully()
        }
    }
}
