/*
 * Buffers calls on SupportFragmentView so they also reach views that attach later. Each method
 * wraps its call in a command, lets the command queue apply that command's strategy, calls every
 * attached view and then marks the command as applied. initForm commands stay queued for replay,
 * while the result commands are dropped after their single delivery.
 */
package ru.fenroria.news.lib.support.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.FeedbackFormData

class `SupportFragmentView$$State` : MvpViewState<SupportFragmentView>(), SupportFragmentView {
    inner class InitFormCommand(val formData: FeedbackFormData) :
        ViewCommand<SupportFragmentView>("""initForm""", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SupportFragmentView) {
            mvpView.initForm(formData)
        }
    }

    inner class PostedCommand :
        ViewCommand<SupportFragmentView>("""onPosted""", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportFragmentView) {
            mvpView.onAddSucceeded()
        }
    }

    inner class FailedCommand :
        ViewCommand<SupportFragmentView>("""onFailed""", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportFragmentView) {
            mvpView.onAddFailed()
        }
    }

    override fun initForm(formData: FeedbackFormData) {
        InitFormCommand(formData).also { initFormCommand ->
            viewCommands.beforeApply(initFormCommand)
            // With no view attached the call is only queued and afterApply is skipped, so a
            // one-execution command stays queued until a view attaches and receives it.
            if (!hasNotView()) {
                views.forEach {
                    it.initForm(formData)
                }
                viewCommands.afterApply(initFormCommand)
            }
        }
    }

    override fun onAddFailed() {
        FailedCommand().also { failedCommand ->
            viewCommands.beforeApply(failedCommand)
            if (!hasNotView()) {
                views.forEach {
                    it.onAddFailed()
                }
                viewCommands.afterApply(failedCommand)
            }
        }
    }

    override fun onAddSucceeded() {
        // For example, if a send succeeds while the fragment is stopped, the command waits here
        // and is delivered once on reattach, so the success message shows a single time.
        PostedCommand().also { postedCommand ->
            viewCommands.beforeApply(postedCommand)
            if (!hasNotView()) {
                views.forEach {
                    it.onAddSucceeded()
                }
                viewCommands.afterApply(postedCommand)
            }
        }
    }
}
