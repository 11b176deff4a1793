/*
 * Buffers presenter calls for the user-comments screen as a Moxy view state. Each method wraps its
 * list or flag in a command, queues it through viewCommands.beforeApply and forwards it to every
 * attached view. It calls afterApply only if a view was there. The list commands are one-shot,
 * while the bottom-loading flag keeps only its latest value.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UserCommentsFragmentView$$State` : MvpViewState<UserCommentsFragmentView>(), UserCommentsFragmentView {

    override fun replaceComments(list: List<Any?>) {
        val command = ReplaceCommentsCommand(list)
        // A replace queued while detached is followed in the queue by any later
        // addCommentsToBottom commands, so replay applies them in call order.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.replaceComments(list) }
        viewCommands.afterApply(command)
    }

    inner class ReplaceCommentsCommand(val list: List<Any?>) :
        ViewCommand<UserCommentsFragmentView>("replaceComments", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserCommentsFragmentView) {
            mvpView.replaceComments(list)
        }
    }

    override fun showBottomLoading(visible: Boolean) {
        val command = ShowBottomLoadingCommand(visible)
        // Only the newest ShowBottomLoadingCommand stays in the queue, and it is replayed on every
        // attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showBottomLoading(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowBottomLoadingCommand(val visible: Boolean) :
        ViewCommand<UserCommentsFragmentView>("showBottomLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCommentsFragmentView) {
            mvpView.showBottomLoading(visible)
        }
    }

    override fun addCommentsToBottom(list: List<Any?>) {
        val command = AddCommentsToBottomCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.addCommentsToBottom(list) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the page list as given; null elements pass through unchanged.
     */
    inner class AddCommentsToBottomCommand(val list: List<Any?>) :
        ViewCommand<UserCommentsFragmentView>("addCommentsToBottom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserCommentsFragmentView) {
            mvpView.addCommentsToBottom(list)
        }
    }

}
