/*
 * Declares the video view. setVideos uses LifecycleStrategy and goBack uses
 * OneExecutionStateStrategy, so no method falls back to the interface-level
 * AddToEndSingleStrategy.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.ItemBatch
import unnamed.LifecycleStrategy

@StateStrategyType(AddToEndSingleStrategy::class)
interface VideoFragmentView : MvpView {
    @StateStrategyType(LifecycleStrategy::class)
    fun setVideos(videos: ItemBatch)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
}
