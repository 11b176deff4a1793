/*
 * Lists the calls the digest presenter makes on its screen through Moxy, and the annotations
 * decide how the view state keeps each call while no view is attached. Unannotated methods inherit
 * AddToEndSingleStrategy from the interface, so only their latest value is kept and replayed.
 * OneExecutionStateStrategy calls are held until delivered once and then dropped. These
 * annotations must stay in step with the commands in DigestFragmentView$$State.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifeCycleEvent
import unnamed.LifecycleStrategy
import unnamed.OverflowMenuData

@StateStrategyType(AddToEndSingleStrategy::class)
interface DigestFragmentView : MvpView {

    /**
     * These three calls share the lifeCycle tag, so LifecycleStrategy handles them as one group.
     */
    @StateStrategyType(tag = "lifeCycle", value = LifecycleStrategy::class)
    fun onLifeCycle()

    @StateStrategyType(tag = "lifeCycle", value = LifecycleStrategy::class)
    fun onLifeCycleEvent(event: LifeCycleEvent)

    @StateStrategyType(tag = "lifeCycle", value = LifecycleStrategy::class)
    fun showError(error: Throwable)

    fun showLoadingLabel(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorLabel(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideErrorLabel()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOverflowMenu(visible: Boolean)

    fun setOverflowMenuData(data: OverflowMenuData?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMigrationDialog(stringId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToGallery()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToVideo()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToYoutubeVideo(videoUrl: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSearchTitle(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTTT()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToStories()


    /** The stories block has stories to show. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStories()
}
