/*
 * Queues the video view's calls and delivers them to every attached view, updating the shared
 * queue through beforeApply first so a view attaching later is replayed what it missed. setVideos
 * is queued under LifecycleStrategy, whose rules come from that class, and goBack is one-shot.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.ItemBatch
import unnamed.LifecycleStrategy

class `VideoFragmentView$$State` : MvpViewState<VideoFragmentView>(), VideoFragmentView {

    override fun setVideos(videos: ItemBatch) {
        val command = SetVideosCommand(videos)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVideos(videos)
        }

        viewCommands.afterApply(command)
    }

    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.goBack()
        }

        viewCommands.afterApply(command)
    }

    inner class SetVideosCommand(val videos: ItemBatch) :
        ViewCommand<VideoFragmentView>("setVideos", LifecycleStrategy::class.java) {
        override fun apply(view: VideoFragmentView) {
            view.setVideos(videos)
        }
    }

    /**
     * Applied once to a view and then removed, so a recreated view is not sent back again.
     */
    inner class GoBackCommand :
        ViewCommand<VideoFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideoFragmentView) {
            view.goBack()
        }
    }
}
