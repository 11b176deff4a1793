/*
 * Declares what a presenter can ask the comment-list screen to do: append, replace or remove
 * items, scroll, change votes, and set loading, error, header and pop-up visibility. Methods with
 * no annotation of their own use the interface-level AddToEndSingleStrategy, so the view state
 * keeps the latest call for replay. Methods marked OneExecutionStateStrategy are delivered once.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies to every method here without its own annotation, such as showStickyHeader, showError,
 * showLoading and scrollTopClick.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CommentListFragmentView : MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun addDataToBottom(comments: List<Any>)

    fun showStickyHeader(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showProgressBar()

    fun showBottomLoading(visible: Boolean)

    fun showLoadingLabel(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun incrementVotes(id: Long, isPositive: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPopUp(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun scrollToPosition(startAt: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setList(items: MutableList<Any>)

    fun scrollTopClick(startAt: Int)

    fun showError(err: Throwable)

    fun showLoading(isLoading: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun removeData(scrollTopStartAt: Int, offset: Int)
}
