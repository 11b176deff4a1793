/*
 * Moxy view state for the video digest screen. setVideos and goBack are each recorded as commands
 * in viewCommands before being sent to the attached views, so a view that attaches later receives
 * them by replay.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy
import unnamed.RubricInfo

@StateStrategyType(AddToEndSingleStrategy::class)
interface DigestVideoFragmentView : MvpView {
    @StateStrategyType(LifecycleStrategy::class)
    fun setVideos(videos: RubricInfo)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
}

class `DigestVideoFragmentView$$State` : MvpViewState<DigestVideoFragmentView>(), DigestVideoFragmentView {
    override fun setVideos(videos: RubricInfo) {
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

    /**
     * Carries LifecycleStrategy to match the annotation on setVideos, so the queue stores and
     * drops it by that strategy's rules rather than by the interface default.
     */
    inner class SetVideosCommand(val videos: RubricInfo) : ViewCommand<DigestVideoFragmentView>("setVideos", LifecycleStrategy::class.java) {
        override fun apply(view: DigestVideoFragmentView) {
            view.setVideos(videos)
        }
    }

    /**
     * Dropped from the queue once delivered, so replay never repeats navigation back.
     */
    inner class GoBackCommand : ViewCommand<DigestVideoFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestVideoFragmentView) {
            view.goBack()
        }
    }
}
