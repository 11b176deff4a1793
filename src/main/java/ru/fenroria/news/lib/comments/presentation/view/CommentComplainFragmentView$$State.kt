/*
 * Records every CommentComplainFragmentView call as a command under LifecycleStrategy. Each method
 * builds its inner command, calls beforeApply and returns early when no view exists; otherwise it
 * calls every attached view and then afterApply. So calls made with no view attached reach only
 * the queue. Each command's apply repeats the same view call for replay. Tags are the method
 * names, not the interface's "lifeCycle" tag.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

import unnamed.LifecycleStrategy
import unnamed.NamedCode

class `CommentComplainFragmentView$$State` : MvpViewState<CommentComplainFragmentView>(), CommentComplainFragmentView {
    override fun showReasonError(reasonError: Boolean) {
        val command: ViewCommand<CommentComplainFragmentView> = ShowReasonErrorCommand(reasonError)
        viewCommands.beforeApply(command)
        // afterApply is skipped here, so whatever beforeApply did with the command is the only
        // queue handling it gets.
        if (hasNotView()) return
        for (view in views) {
            view.showReasonError(reasonError)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The presenter passes its own reasons list, which it clears and refills on each load, and the
     * command holds that same reference rather than a copy.
     */
    override fun showReasons(reasons: List<NamedCode>) {
        val command: ViewCommand<CommentComplainFragmentView> = ShowReasonsCommand(reasons)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showReasons(reasons)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command: ViewCommand<CommentComplainFragmentView> = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The complaint presenter calls this with true before a request and with false on both success
     * and failure of the reasons load.
     */
    override fun showLoading(loading: Boolean) {
        val command: ViewCommand<CommentComplainFragmentView> = ShowComplainLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    override fun showComplainEmptyError() {
        val command: ViewCommand<CommentComplainFragmentView> = ShowComplainEmptyErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showComplainEmptyError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload is for text errors. Its command shares the "showError" tag with the Throwable
     * overload, so the command class, not the tag, decides which overload is replayed.
     */
    override fun showError(message: String) {
        val command: ViewCommand<CommentComplainFragmentView> = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccess() {
        val command: ViewCommand<CommentComplainFragmentView> = ShowSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSuccess()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowReasonsCommand(val reasons: List<NamedCode>) :
        ViewCommand<CommentComplainFragmentView>("showReasons", LifecycleStrategy::class.java) {
        override fun apply(view: CommentComplainFragmentView) {
            view.showReasons(reasons)
        }
    }

    /**
     * The class is named differently from its method but is tagged "showLoading", like the other
     * classes, which are tagged with the method they replay.
     */
    inner class ShowComplainLoadingCommand(val loading: Boolean) :
        ViewCommand<CommentComplainFragmentView>("showLoading", LifecycleStrategy::class.java) {
        override fun apply(view: CommentComplainFragmentView) {
            view.showLoading(loading)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<CommentComplainFragmentView>("showError", LifecycleStrategy::class.java) {
        override fun apply(view: CommentComplainFragmentView) {
            view.showError(error)
        }
    }

    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<CommentComplainFragmentView>("showError", LifecycleStrategy::class.java) {
        override fun apply(view: CommentComplainFragmentView) {
            view.showError(message)
        }
    }

    inner class ShowReasonErrorCommand(val reasonError: Boolean) :
        ViewCommand<CommentComplainFragmentView>("showReasonError", LifecycleStrategy::class.java) {
        override fun apply(view: CommentComplainFragmentView) {
            view.showReasonError(reasonError)
        }
    }

    /**
     * It takes no arguments, so every queued instance replays the same call.
     */
    inner class ShowComplainEmptyErrorCommand :
        ViewCommand<CommentComplainFragmentView>("showComplainEmptyError", LifecycleStrategy::class.java) {
        override fun apply(view: CommentComplainFragmentView) {
            view.showComplainEmptyError()
        }
    }

    inner class ShowSuccessCommand : ViewCommand<CommentComplainFragmentView>(
        "showSuccess", LifecycleStrategy::class.java
    ) {
        override fun apply(view: CommentComplainFragmentView) {
            view.showSuccess()
        }
    }
}
