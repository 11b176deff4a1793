/*
 * Stands between the presenter and the attached fragments of NewsDetailsFragmentView. Every call
 * is wrapped in a command, offered to the command queue, forwarded to each attached view, and then
 * reported back to the queue. The command's strategy decides what the queue keeps. A call made
 * while no view is attached stays recorded by beforeApply, and MvpViewState replays it through the
 * command's apply when a view attaches, unless the strategy dropped it. Replay follows queue
 * order, so the order of presenter calls is the order a reattached view sees.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import unnamed.LifecycleStrategy

/**
 * Records each view call as a command and forwards it to all attached views.
 */
class `NewsDetailsFragmentView$$State` : MvpViewState<NewsDetailsFragmentView>(), NewsDetailsFragmentView {

    /**
     * All overrides below repeat the same three steps. beforeApply lets the strategy record or
     * replace the command. The early return stops forwarding when nothing is attached. afterApply
     * lets the strategy remove a command once views have received it.
     */
    override fun setFavoriteIcon(isFavorite: Boolean) {
        val setFavoriteIconCommand = SetFavoriteIconCommand(isFavorite)

        // Runs before the view check so that AddToEndSingleStrategy can replace an older
        // setFavoriteIcon entry even while detached, keeping the newest value for replay.
        viewCommands.beforeApply(setFavoriteIconCommand)

        // With no view, afterApply is skipped as well, so the queue keeps whatever beforeApply put
        // there.
        if (hasNotView()) {
            return
        }

        // Forwarding calls the view method directly. The command's apply is used only when the
        // queue replays it to a newly attached view.
        for (view in views) {
            view.setFavoriteIcon(isFavorite)
        }

        // AddToEndSingleStrategy leaves the entry queued after this, so a re-created fragment
        // still gets the latest favorite state.
        viewCommands.afterApply(setFavoriteIconCommand)
    }

    /**
     * The command is tagged broadcastLabel instead of the method name, the same tag that
     * clearBroadcastLabel uses.
     */
    override fun setBroadcastLabel(callId: Int) {
        val setBroadcastLabelCommand = SetBroadcastLabelCommand(callId)

        viewCommands.beforeApply(setBroadcastLabelCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBroadcastLabel(callId)
        }

        viewCommands.afterApply(setBroadcastLabelCommand)
    }

    override fun clearBroadcastLabel() {
        val clearBroadcastLabelCommand = ClearBroadcastLabelCommand()

        viewCommands.beforeApply(clearBroadcastLabelCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearBroadcastLabel()
        }

        viewCommands.afterApply(clearBroadcastLabelCommand)
    }

    /**
     * AddToEndSingleStrategy applies, so calling true then false while detached leaves only false
     * to replay.
     */
    override fun changeCommentButtonAppearance(visible: Boolean) {
        val changeCommentButtonAppearanceCommand = ChangeCommentButtonAppearanceCommand(visible)

        viewCommands.beforeApply(changeCommentButtonAppearanceCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeCommentButtonAppearance(visible)
        }

        viewCommands.afterApply(changeCommentButtonAppearanceCommand)
    }

    override fun showLoadingLabel(visible: Boolean) {
        val showLoadingLabelCommand = ShowLoadingLabelCommand(visible)

        viewCommands.beforeApply(showLoadingLabelCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingLabel(visible)
        }

        viewCommands.afterApply(showLoadingLabelCommand)
    }

    /**
     * Queued under the lifeCycle tag together with showError, showItems and resetLifeCycle. How
     * entries under that tag are kept is decided by LifecycleStrategy.
     */
    override fun showMessage(error: String) {
        val showMessageCommand = ShowMessageCommand(error)

        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(error)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    /**
     * commentCount is stored and forwarded unchanged, including null when a caller relied on the
     * interface default.
     */
    override fun showCommentButton(isAdded: Boolean, commentCount: Long?) {
        val showCommentButtonCommand = ShowCommentButtonCommand(isAdded, commentCount)

        viewCommands.beforeApply(showCommentButtonCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCommentButton(isAdded, commentCount)
        }

        viewCommands.afterApply(showCommentButtonCommand)
    }

    /**
     * The command holds the list reference as passed, with no copy here. A replay therefore shows
     * the list's contents at replay time.
     */
    override fun showItems(items: List<Any>) {
        val showItemsCommand = ShowItemsCommand(items)

        viewCommands.beforeApply(showItemsCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showItems(items)
        }

        viewCommands.afterApply(showItemsCommand)
    }

    /**
     * This is a OneExecutionStateStrategy command, so afterApply removes it once a view has
     * received it, and a vote increment is not replayed on the next attach. While detached, the
     * increment waits in the queue and reaches the first view that attaches.
     */
    override fun incrementVotes(newsId: Long, voteUp: Boolean) {
        val incrementVotesCommand = IncrementVotesCommand(newsId, voteUp)

        viewCommands.beforeApply(incrementVotesCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.incrementVotes(newsId, voteUp)
        }

        viewCommands.afterApply(incrementVotesCommand)
    }

    override fun navigateToGallery() {
        val navigateToGalleryCommand = NavigateToGalleryCommand()

        viewCommands.beforeApply(navigateToGalleryCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.navigateToGallery()
        }

        viewCommands.afterApply(navigateToGalleryCommand)
    }

    /**
     * Queued for a single execution. showMatureDialog(true) issued while detached opens the dialog
     * on the next attach and is then removed.
     */
    override fun showMatureDialog(visible: Boolean) {
        val showMatureDialogCommand = ShowMatureDialogCommand(visible)

        viewCommands.beforeApply(showMatureDialogCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMatureDialog(visible)
        }

        viewCommands.afterApply(showMatureDialogCommand)
    }

    /**
     * Each batch becomes its own queue entry. Two batches sent while detached are both kept and
     * applied in arrival order on attach, then removed.
     */
    override fun addDataToBottom(data: List<Any>) {
        val addDataToBottomCommand = AddDataToBottomCommand(data)

        viewCommands.beforeApply(addDataToBottomCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addDataToBottom(data)
        }

        viewCommands.afterApply(addDataToBottomCommand)
    }

    /**
     * This has no arguments, but it is still queued for one execution, so a progress request made
     * while detached appears once on attach.
     */
    override fun showProgressBar() {
        val showProgressBarCommand = ShowProgressBarCommand()

        viewCommands.beforeApply(showProgressBarCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressBar()
        }

        viewCommands.afterApply(showProgressBarCommand)
    }

    override fun showTestResult(result: Int) {
        val showTestResultCommand = ShowTestResultCommand(result)

        viewCommands.beforeApply(showTestResultCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTestResult(result)
        }

        viewCommands.afterApply(showTestResultCommand)
    }

    override fun shareNews(it: String) {
        val shareNewsCommand = ShareNewsCommand(it)

        viewCommands.beforeApply(shareNewsCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareNews(it)
        }

        viewCommands.afterApply(shareNewsCommand)
    }

    /**
     * SkipStrategy adds nothing to the queue, so with no view attached the early return drops the
     * call entirely.
     */
    override fun callUp(phone: String) {
        val callUpCommand = CallUpCommand(phone)

        viewCommands.beforeApply(callUpCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.callUp(phone)
        }

        viewCommands.afterApply(callUpCommand)
    }

    override fun countComments(newsId: Long) {
        val countCommentsCommand = CountCommentsCommand(newsId)

        viewCommands.beforeApply(countCommentsCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.countComments(newsId)
        }

        viewCommands.afterApply(countCommentsCommand)
    }

    /**
     * The Throwable instance itself is kept in the command under the lifeCycle tag, so a replay
     * passes the same object to the view.
     */
    override fun showError(ex: Throwable) {
        val showErrorCommand = ShowErrorCommand(ex)

        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(ex)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * Skipped like callUp and openURL, so a failure reported while detached is not shown later.
     */
    override fun onUserPollImagesFailed() {
        val onUserPollImagesFailedCommand = OnUserPollImagesFailedCommand()

        viewCommands.beforeApply(onUserPollImagesFailedCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onUserPollImagesFailed()
        }

        viewCommands.afterApply(onUserPollImagesFailedCommand)
    }

    /**
     * removeData(3, 2, true) is stored with all three values and applied only once. Because of
     * this, a reattached view does not remove the same items a second time.
     */
    override fun removeData(position: Int, count: Int, notify: Boolean) {
        val removeDataCommand = RemoveDataCommand(position, count, notify)

        viewCommands.beforeApply(removeDataCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeData(position, count, notify)
        }

        viewCommands.afterApply(removeDataCommand)
    }

    /**
     * A scroll requested while detached runs once on attach and is then removed, so later
     * reattaches do not jump back to this position.
     */
    override fun scrollToPosition(position: Int) {
        val scrollToPositionCommand = ScrollToPositionCommand(position)

        viewCommands.beforeApply(scrollToPositionCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollToPosition(position)
        }

        viewCommands.afterApply(scrollToPositionCommand)
    }

    /**
     * Only the latest loading flag survives in the queue, because this command uses
     * AddToEndSingleStrategy.
     */
    override fun showBottomLoading(isLoading: Boolean) {
        val showBottomLoadingCommand = ShowBottomLoadingCommand(isLoading)

        viewCommands.beforeApply(showBottomLoadingCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBottomLoading(isLoading)
        }

        viewCommands.afterApply(showBottomLoadingCommand)
    }

    override fun scrollTopClick(position: Int) {
        val scrollTopClickCommand = ScrollTopClickCommand(position)

        viewCommands.beforeApply(scrollTopClickCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollTopClick(position)
        }

        viewCommands.afterApply(scrollTopClickCommand)
    }

    /**
     * Both positions travel together in one command, so a replay applies the from and to pair as
     * issued.
     */
    override fun changeSharedElement(from: Int, to: Int) {
        val changeSharedElementCommand = ChangeSharedElementCommand(from, to)

        viewCommands.beforeApply(changeSharedElementCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeSharedElement(from, to)
        }

        viewCommands.afterApply(changeSharedElementCommand)
    }

    /**
     * Sent under the shared lifeCycle tag, so LifecycleStrategy sees it in the same group as
     * messages, errors and items.
     */
    override fun resetLifeCycle() {
        val resetLifeCycleCommand = ResetLifeCycleCommand()

        viewCommands.beforeApply(resetLifeCycleCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.resetLifeCycle()
        }

        viewCommands.afterApply(resetLifeCycleCommand)
    }

    /**
     * The command is created and offered to the queue, but SkipStrategy keeps no entry. A URL sent
     * while detached never reaches a view.
     */
    override fun openURL(url: String) {
        val openUrlCommand = OpenUrlCommand(url)

        viewCommands.beforeApply(openUrlCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openURL(url)
        }

        viewCommands.afterApply(openUrlCommand)
    }

    override fun setList(items: List<@JvmSuppressWildcards Any>) {
        val setListCommand = SetListCommand(items)

        viewCommands.beforeApply(setListCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setList(items)
        }

        viewCommands.afterApply(setListCommand)
    }

    /**
     * The first constructor argument is the tag that strategies use to match earlier entries of
     * the same command. Most commands use their method name, and some share a custom tag.
     */
    inner class SetFavoriteIconCommand(val isFavorite: Boolean) : ViewCommand<NewsDetailsFragmentView>("setFavoriteIcon", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.setFavoriteIcon(isFavorite)
        }
    }

    /**
     * Its tag, broadcastLabel, is shared with ClearBroadcastLabelCommand.
     */
    inner class SetBroadcastLabelCommand(val callId: Int) : ViewCommand<NewsDetailsFragmentView>("broadcastLabel", LifecycleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.setBroadcastLabel(callId)
        }
    }

    inner class ClearBroadcastLabelCommand : ViewCommand<NewsDetailsFragmentView>("broadcastLabel", LifecycleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.clearBroadcastLabel()
        }
    }

    inner class ChangeCommentButtonAppearanceCommand(val visible: Boolean) : ViewCommand<NewsDetailsFragmentView>("changeCommentButtonAppearance", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.changeCommentButtonAppearance(visible)
        }
    }

    inner class ShowLoadingLabelCommand(val visible: Boolean) : ViewCommand<NewsDetailsFragmentView>("showLoadingLabel", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showLoadingLabel(visible)
        }
    }

    /**
     * Shares the lifeCycle tag with ShowItemsCommand, ShowErrorCommand and ResetLifeCycleCommand.
     */
    inner class ShowMessageCommand(val error: String) : ViewCommand<NewsDetailsFragmentView>("lifeCycle", LifecycleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showMessage(error)
        }
    }

    /**
     * The strategy class named here is what the queue uses, and it matches the showCommentButton
     * annotation.
     */
    inner class ShowCommentButtonCommand(val isAdded: Boolean, val commentCount: Long?) : ViewCommand<NewsDetailsFragmentView>("showCommentButton", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showCommentButton(isAdded, commentCount)
        }
    }

    inner class ShowItemsCommand(val items: List<Any>) : ViewCommand<NewsDetailsFragmentView>("lifeCycle", LifecycleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showItems(items)
        }
    }

    inner class IncrementVotesCommand(val newsId: Long, val voteUp: Boolean) : ViewCommand<NewsDetailsFragmentView>("incrementVotes", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.incrementVotes(newsId, voteUp)
        }
    }

    inner class NavigateToGalleryCommand : ViewCommand<NewsDetailsFragmentView>("navigateToGallery", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.navigateToGallery()
        }
    }

    inner class ShowMatureDialogCommand(val visible: Boolean) : ViewCommand<NewsDetailsFragmentView>("showMatureDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showMatureDialog(visible)
        }
    }

    /**
     * data is the same list object given to addDataToBottom, and it is read again when apply runs
     * on replay.
     */
    inner class AddDataToBottomCommand(val data: List<Any>) : ViewCommand<NewsDetailsFragmentView>("addDataToBottom", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.addDataToBottom(data)
        }
    }

    inner class ShowProgressBarCommand : ViewCommand<NewsDetailsFragmentView>("showProgressBar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showProgressBar()
        }
    }

    inner class ShowTestResultCommand(val result: Int) : ViewCommand<NewsDetailsFragmentView>("showTestResult", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showTestResult(result)
        }
    }

    inner class ShowErrorCommand(val ex: Throwable) : ViewCommand<NewsDetailsFragmentView>("lifeCycle", LifecycleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showError(ex)
        }
    }

    /**
     * All three removal arguments are fields, so a replayed apply uses exactly the values from the
     * original call.
     */
    inner class RemoveDataCommand(val position: Int, val count: Int, val notify: Boolean) : ViewCommand<NewsDetailsFragmentView>("removeData", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.removeData(position, count, notify)
        }
    }

    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<NewsDetailsFragmentView>("scrollToPosition", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.scrollToPosition(position)
        }
    }

    inner class ChangeSharedElementCommand(val from: Int, val to: Int) : ViewCommand<NewsDetailsFragmentView>("changeSharedElement", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.changeSharedElement(from, to)
        }
    }

    inner class CountCommentsCommand(val newsId: Long) : ViewCommand<NewsDetailsFragmentView>("countComments", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.countComments(newsId)
        }
    }

    inner class ScrollTopClickCommand(val position: Int) : ViewCommand<NewsDetailsFragmentView>("scrollTopClick", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.scrollTopClick(position)
        }
    }

    /**
     * AddToEndSingleStrategy is named here, matching the interface default that showBottomLoading
     * inherits.
     */
    inner class ShowBottomLoadingCommand(val isLoading: Boolean) : ViewCommand<NewsDetailsFragmentView>("showBottomLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.showBottomLoading(isLoading)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<NewsDetailsFragmentView>("openURL", SkipStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.openURL(url)
        }
    }

    inner class OnUserPollImagesFailedCommand : ViewCommand<NewsDetailsFragmentView>("onUserPollImagesFailed", SkipStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.onUserPollImagesFailed()
        }
    }

    /**
     * The phone string is held only for the duration of the call, since SkipStrategy stores no
     * entry.
     */
    inner class CallUpCommand(val phone: String) : ViewCommand<NewsDetailsFragmentView>("callUp", SkipStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.callUp(phone)
        }
    }

    inner class ResetLifeCycleCommand : ViewCommand<NewsDetailsFragmentView>("lifeCycle", LifecycleStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.resetLifeCycle()
        }
    }

    inner class ShareNewsCommand(val it: String) : ViewCommand<NewsDetailsFragmentView>("shareNews", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.shareNews(it)
        }
    }

    inner class SetListCommand(val items: List<@JvmSuppressWildcards Any>) : ViewCommand<NewsDetailsFragmentView>("setList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NewsDetailsFragmentView) {
            view.setList(items)
        }
    }

}
