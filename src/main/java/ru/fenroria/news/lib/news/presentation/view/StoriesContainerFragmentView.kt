/*
 * Declares the stories container contract. Start position, story list with position, and button
 * text default to AddToEndSingleStrategy and are replayed, while goBack uses
 * OneExecutionStateStrategy.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.Story

@StateStrategyType(AddToEndSingleStrategy::class)
interface StoriesContainerFragmentView : MvpView {
    fun startStories(position: Int)
    fun showDate(stories: List<Story>, position: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
    fun showButtonRead(buttonText: String)
}
