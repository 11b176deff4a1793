/*
 * Moxy view state for the bottom bar: each call records a command, forwards it to every attached
 * view, and keeps it so a view that attaches later can have it replayed. Every method follows the
 * same sequence of beforeApply, early return, forward and afterApply, and the strategy given to
 * each command decides what stays queued.
 */
package ru.fenroria.news.navigation.presentation.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class BottomBarNavigationViewState : MvpViewState<BottomBarNavigationView>(), BottomBarNavigationView {


    /**
     * Wraps one showTab call so it can be replayed. The string tag and AddToEndSingleStrategy mean
     * a new showTab replaces any earlier queued one, so a re-attached view sees only the latest
     * tab index.
     */
    inner class ShowTabCommand(val tabIndex: Int) :
        ViewCommand<BottomBarNavigationView>("showTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) {
            view.showTab(tabIndex)
        }
    }

    override fun showTab(tabIndex: Int) {
        val cmd = ShowTabCommand(tabIndex)
        // Recording happens before the view check, so a call made while no view is attached is
        // still queued and reaches the view once it attaches.
        this.viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showTab(tabIndex)
        // afterApply lets the strategy drop commands that were meant to run only once after
        // delivery.
        this.viewCommands.afterApply(cmd)
    }

    inner class ShowNewAnswersToastCommand(val newAnswersCount: Int) :
        ViewCommand<BottomBarNavigationView>("showNewAnswersToast", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) {
            view.showNewAnswersToast(newAnswersCount)
        }
    }

    override fun showNewAnswersToast(newAnswersCount: Int) {
        val cmd = ShowNewAnswersToastCommand(newAnswersCount)
        this.viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showNewAnswersToast(newAnswersCount)
        this.viewCommands.afterApply(cmd)
    }

    inner class ShowAnswerCommentsCommand(val answerId: Int) :
        ViewCommand<BottomBarNavigationView>("showAnswerComments", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) {
            view.showAnswerComments(answerId)
        }
    }

    override fun showAnswerComments(answerId: Int) {
        val cmd = ShowAnswerCommentsCommand(answerId)
        this.viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showAnswerComments(answerId)
        this.viewCommands.afterApply(cmd)
    }

    /**
     * Uses OneExecutionStateStrategy, matching the interface, so once delivered to an attached
     * view the flag is not replayed on re-attach.
     */
    inner class SetAnimationFlagCommand(val isAnimation: Boolean) :
        ViewCommand<BottomBarNavigationView>("setAnimationFlag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) {
            view.setAnimationFlag(isAnimation)
        }
    }

    override fun setAnimationFlag(isAnimation: Boolean) {
        val cmd = SetAnimationFlagCommand(isAnimation)
        this.viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.setAnimationFlag(isAnimation)
        this.viewCommands.afterApply(cmd)
    }

    inner class ClearPushIdCommand :
        ViewCommand<BottomBarNavigationView>("clearPushId", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomBarNavigationView) {
            view.clearPushId()
        }
    }

    override fun clearPushId() {
        val cmd = ClearPushIdCommand()
        this.viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.clearPushId()
        this.viewCommands.afterApply(cmd)
    }

}
