/*
 * Declares the single-story view. showStories is one-shot, while both read-button calls fall back
 * to the interface's AddToEndSingleStrategy and are kept for replay.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.Story

@StateStrategyType(AddToEndSingleStrategy::class)
interface StoriesFragmentView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStories(story: Story)
    fun showButtonRead(buttonText: String)
    fun hideButtonRead()
}
