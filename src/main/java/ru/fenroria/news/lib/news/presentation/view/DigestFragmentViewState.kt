/*
 * Turns each DigestFragmentView call into a ViewCommand holding its arguments, records it in
 * viewCommands, delivers it to every attached view and then reports it back so the strategy can
 * adjust the stored queue. Stored commands are replayed through their apply methods on views that
 * attach later. Every override follows the same four steps. The tag and strategy of each command
 * mirror the annotation on the interface, so changing one side means changing the other.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.LifeCycleEvent
import unnamed.LifecycleStrategy
import unnamed.OverflowMenuData

// Stores view commands by their strategies and forwards them to the attached views
open class `DigestFragmentView$$State` : MvpViewState<DigestFragmentView>(), DigestFragmentView {
    /**
     * beforeApply runs first so the command is queued even with no view attached. The early return
     * then skips both delivery and afterApply, leaving the command stored for replay on attach.
     * Calling afterApply only after the loop lets a one-shot command be removed once it has
     * actually reached the views.
     */
    override fun onLifeCycle() {
        val command = LifeCycleCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.onLifeCycle()
        viewCommands.afterApply(command)
    }

    /**
     * The event is captured in the command so a view attaching later receives the same value that
     * was sent.
     */
    override fun onLifeCycleEvent(event: LifeCycleEvent) {
        val command = LifeCycleEventCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.onLifeCycleEvent(event)
        viewCommands.afterApply(command)
    }

    /**
     * showError is stored under the lifeCycle tag with LifecycleStrategy rather than under a tag
     * of its own, so it is grouped with the two lifecycle calls.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorLifeCycleCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.showError(error)
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy an earlier command of the same kind is replaced. For example,
     * showLoadingLabel(true) then showLoadingLabel(false) while detached leaves only the false
     * command, so an attaching view gets false.
     */
    override fun showLoadingLabel(show: Boolean) {
        val command = ShowLoadingLabelCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.showLoadingLabel(show)
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the command is appended in beforeApply and removed in
     * afterApply. With a view attached it runs once and is gone; without one it waits and runs
     * once on attach.
     */
    override fun showErrorLabel(error: Throwable) {
        val command = ShowErrorLabelCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.showErrorLabel(error)
        viewCommands.afterApply(command)
    }

    /**
     * hideErrorLabel is a separate one-shot command, so a show and a hide issued while detached
     * are both kept and replayed in the order they were sent.
     */
    override fun hideErrorLabel() {
        val command = HideErrorLabelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.hideErrorLabel()
        viewCommands.afterApply(command)
    }

    override fun showOverflowMenu(visible: Boolean) {
        val command = ShowOverflowMenuCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.showOverflowMenu(visible)
        viewCommands.afterApply(command)
    }

    /**
     * A null data value is stored and replayed like any other; only the most recent call survives
     * in the queue.
     */
    override fun setOverflowMenuData(data: OverflowMenuData?) {
        val command = SetOverflowMenuDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.setOverflowMenuData(data)
        viewCommands.afterApply(command)
    }

    override fun showMigrationDialog(stringId: Int) {
        val command = ShowMigrationDialogCommand(stringId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.showMigrationDialog(stringId)
        viewCommands.afterApply(command)
    }

    /**
     * Navigation commands are one-shot, so a view that reattaches after receiving one is not sent
     * there again.
     */
    override fun navigateToGallery() {
        val command = NavigateToGalleryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.navigateToGallery()
        viewCommands.afterApply(command)
    }

    override fun navigateToVideo() {
        val command = NavigateToVideoCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.navigateToVideo()
        viewCommands.afterApply(command)
    }

    override fun navigateToYoutubeVideo(videoUrl: String) {
        val command = NavigateToYoutubeVideoCommand(videoUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.navigateToYoutubeVideo(videoUrl)
        viewCommands.afterApply(command)
    }

    override fun showSearchTitle(title: String) {
        val command = ShowSearchTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.showSearchTitle(title)
        viewCommands.afterApply(command)
    }

    override fun showTTT() {
        val command = ShowTttCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.showTTT()
        viewCommands.afterApply(command)
    }

    /**
     * showStories and navigateToStories each have their own command and tag, so a pending show and
     * a pending navigation are both replayed.
     */
    override fun showStories() {
        val command = ShowStoriesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.showStories()
        viewCommands.afterApply(command)
    }

    override fun navigateToStories() {
        val command = NavigateToStoriesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) v.navigateToStories()
        viewCommands.afterApply(command)
    }

    /**
     * The lifeCycle tag string must equal the tag in the interface annotations; this class and the
     * two below are the only commands that use it.
     */
    open inner class LifeCycleCommand : ViewCommand<DigestFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.onLifeCycle()
    }

    open inner class LifeCycleEventCommand(val event: LifeCycleEvent) : ViewCommand<DigestFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.onLifeCycleEvent(event)
    }

    open inner class ShowErrorLifeCycleCommand(val error: Throwable) : ViewCommand<DigestFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.showError(error)
    }

    /**
     * The tag and strategy match the interface-wide AddToEndSingleStrategy default, since
     * showLoadingLabel carries no annotation of its own.
     */
    open inner class ShowLoadingLabelCommand(val show: Boolean) : ViewCommand<DigestFragmentView>("showLoadingLabel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.showLoadingLabel(show)
    }

    open inner class ShowErrorLabelCommand(val error: Throwable) : ViewCommand<DigestFragmentView>("showErrorLabel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.showErrorLabel(error)
    }

    open inner class HideErrorLabelCommand : ViewCommand<DigestFragmentView>("hideErrorLabel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.hideErrorLabel()
    }

    open inner class ShowOverflowMenuCommand(val visible: Boolean) : ViewCommand<DigestFragmentView>("showOverflowMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.showOverflowMenu(visible)
    }

    /**
     * Like ShowLoadingLabelCommand, this uses the interface default strategy because
     * setOverflowMenuData is unannotated.
     */
    open inner class SetOverflowMenuDataCommand(val data: OverflowMenuData?) : ViewCommand<DigestFragmentView>("setOverflowMenuData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.setOverflowMenuData(data)
    }

    open inner class ShowMigrationDialogCommand(val stringId: Int) : ViewCommand<DigestFragmentView>("showMigrationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.showMigrationDialog(stringId)
    }

    open inner class NavigateToGalleryCommand : ViewCommand<DigestFragmentView>("navigateToGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.navigateToGallery()
    }

    open inner class NavigateToVideoCommand : ViewCommand<DigestFragmentView>("navigateToVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.navigateToVideo()
    }

    open inner class NavigateToYoutubeVideoCommand(val videoUrl: String) : ViewCommand<DigestFragmentView>("navigateToYoutubeVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.navigateToYoutubeVideo(videoUrl)
    }

    open inner class ShowSearchTitleCommand(val title: String) : ViewCommand<DigestFragmentView>("showSearchTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.showSearchTitle(title)
    }

    open inner class ShowTttCommand : ViewCommand<DigestFragmentView>("showTTT", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.showTTT()
    }

    open inner class NavigateToStoriesCommand : ViewCommand<DigestFragmentView>("navigateToStories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.navigateToStories()
    }

    open inner class ShowStoriesCommand : ViewCommand<DigestFragmentView>("showStories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestFragmentView) = view.showStories()
    }
}
