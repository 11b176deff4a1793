/*
 * Buffers presenter calls for the comment-list screen as a Moxy view state and forwards them to
 * the screen. Each override wraps its arguments in an inner ViewCommand and passes it to
 * viewCommands.beforeApply, so the command's strategy can queue it. It then forwards the call to
 * every attached view and calls afterApply. With no view attached a method returns after queuing,
 * and the queue is replayed when a view attaches. Each command uses the same strategy that the
 * interface declares for its method.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The backticks let the class name carry the $$State suffix of the Moxy view-state naming pattern.
 */
class `CommentListFragmentView$$State` : MvpViewState<CommentListFragmentView>(), CommentListFragmentView {

    /**
     * show load with add to end strategy
     */
    override fun showLoading(visible: Boolean) {
        // Arguments are captured in a command so the same call can be replayed on a view that
        // attaches later.
        val command = ShowLoadingCommand(visible)
        // This must come before the views are touched: AddToEndSingle drops any earlier
        // ShowLoadingCommand and appends this one, so showLoading(true) then showLoading(false)
        // while detached leaves only false to replay.
        viewCommands.beforeApply(command)

        // Without an attached view the method stops here: the command stays queued and afterApply
        // is skipped for now.
        if (hasNotView()) return
        views.forEach { it.showLoading(visible) }
        // Under AddToEndSingle the command stays in the queue after delivery, so a view that
        // attaches later still gets the latest value.
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag, here the method name.
     */
    inner class ShowLoadingCommand(val visible: Boolean) :
        ViewCommand<CommentListFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.showLoading(visible)
        }
    }

    /**
     * show error with AddToEndSingleStrategy strategy
     */
    override fun showError(err: Throwable) {
        val command = ShowErrorCommand(err)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showError(err) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<CommentListFragmentView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.showError(error)
        }
    }

    /**
     * add comments to bottom with OneExecute Strategy
     */
    override fun addDataToBottom(comments: List<Any>) {
        val command = AddDataToBottomCommand(comments)
        // OneExecutionStateStrategy appends without removing earlier commands, so two pages added
        // while detached are both replayed, in call order.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.addDataToBottom(comments) }
        // Removes the command after delivery, so a view that attaches again does not get the same
        // page a second time.
        viewCommands.afterApply(command)
    }

    inner class AddDataToBottomCommand(val list: List<Any>) :
        ViewCommand<CommentListFragmentView>("addDataToBottom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.addDataToBottom(list)
        }
    }

    /**
     *  remove data OneExecutionStrategy
     */
    override fun removeData(scrollTopStartAt: Int, offset: Int) {
        // The offset argument is stored as itemCount and scrollTopStartAt as startAt; apply passes
        // them back in the same order.
        val command = RemoveDataCommand(scrollTopStartAt, offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.removeData(scrollTopStartAt, offset) }
        viewCommands.afterApply(command)
    }

    inner class RemoveDataCommand(val startAt: Int, val itemCount: Int) :
        ViewCommand<CommentListFragmentView>("removeData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.removeData(startAt, itemCount)
        }
    }

    /**
     * SCROLL TO POSITION with OneExecution Strategy
     */
    override fun scrollToPosition(startAt: Int) {
        val command = ScrollToPositionCommand(startAt)
        // A scroll requested while detached runs once on the next attach and is then dropped, so
        // later attaches do not scroll again.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.scrollToPosition(startAt) }
        viewCommands.afterApply(command)
    }

    inner class ScrollToPositionCommand(val startAt: Int) :
        ViewCommand<CommentListFragmentView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.scrollToPosition(startAt)
        }
    }

    /**
     * SHOW bottom loading with AddToEnd Strategy
     */
    override fun showBottomLoading(visible: Boolean) {
        val command = ShowBottomLoadingCommand(visible)
        // Bottom loading and the loading label each keep only their newest command, each type
        // independently of the other.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showBottomLoading(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowBottomLoadingCommand(val visible: Boolean) :
        ViewCommand<CommentListFragmentView>("showBottomLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.showBottomLoading(visible)
        }
    }

    /**
     * SHOW LOADING LABEL  with AddoEnd Strategy
     */
    override fun showLoadingLabel(visible: Boolean) {
        val command = ShowLoadingLabelCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showLoadingLabel(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingLabelCommand(val visible: Boolean) :
        ViewCommand<CommentListFragmentView>("showLoadingLabel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.showLoadingLabel(visible)
        }
    }

    /**
     * VOTES INCR with OnExec strategy
     */
    override fun incrementVotes(id: Long, isPositive: Boolean) {
        val command = IncrementVotesCommand(id, isPositive)
        // Each vote change is queued separately, so two calls for the same id while detached are
        // both delivered once, in order.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.incrementVotes(id, isPositive) }
        viewCommands.afterApply(command)
    }

    inner class IncrementVotesCommand(val id: Long, val positive: Boolean) :
        ViewCommand<CommentListFragmentView>("incrementVotes", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.incrementVotes(id, positive)
        }
    }

    /**
     * SHOW STICKY with AddToEnd Strategy
     */
    override fun showStickyHeader(visible: Boolean) {
        val command = ShowStickyHeaderCommand(visible)
        // Replayed on every attach, so the header's visibility survives the view detaching and
        // attaching again.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showStickyHeader(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowStickyHeaderCommand(val visible: Boolean) :
        ViewCommand<CommentListFragmentView>("showStickyHeader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.showStickyHeader(visible)
        }
    }

    /**
     * Unlike scrollToPosition, this command uses AddToEndSingle, so the latest scrollTopClick
     * position stays queued and is replayed on every attach.
     */
    override fun scrollTopClick(startAt: Int) {
        val command = ScrollTopClickCommand(startAt)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.scrollTopClick(startAt) }
        viewCommands.afterApply(command)
    }

    inner class ScrollTopClickCommand(val startAt: Int) :
        ViewCommand<CommentListFragmentView>("scrollTopClick", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.scrollTopClick(startAt)
        }
    }

    /**
     * SHOW PROGRESS with OneExecution Strategy
     */
    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showProgressBar() }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data; OneExecution still queues one command per call.
     */
    inner class ShowProgressBarCommand :
        ViewCommand<CommentListFragmentView>("showProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.showProgressBar()
        }
    }

    override fun setList(items: MutableList<Any>) {
        val command = SetListCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setList(items) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the same MutableList that was passed to setList, so changes made to that list before
     * replay are seen by the view.
     */
    inner class SetListCommand(val items: MutableList<Any>) :
        ViewCommand<CommentListFragmentView>("setList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.setList(items)
        }
    }

    override fun showPopUp(visible: Boolean) {
        val command = ShowPopUpCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showPopUp(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * The flag is stored as show and handed back unchanged to showPopUp.
     */
    inner class ShowPopUpCommand(val show: Boolean) :
        ViewCommand<CommentListFragmentView>("showPopUp", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommentListFragmentView) {
            mvpView.showPopUp(show)
        }
    }

}
