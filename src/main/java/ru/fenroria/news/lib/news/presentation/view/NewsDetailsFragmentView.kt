/*
 * Defines what a presenter can ask the news details screen to do. Each method's Moxy strategy
 * decides whether a call is queued, replaced or dropped while no view is attached, and whether it
 * is replayed when a view reattaches. OneExecutionStateStrategy calls wait until a view receives
 * them once. SkipStrategy calls reach only views attached at that moment. Several methods share
 * the tags lifeCycle and broadcastLabel, so LifecycleStrategy handles them as one group per tag.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy

/**
 * This applies to every method without its own annotation, which here is setFavoriteIcon,
 * showBottomLoading, changeCommentButtonAppearance and showLoadingLabel. For these, only the
 * latest call per method is kept and replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsDetailsFragmentView : MvpView {
    fun setFavoriteIcon(isFavorite: Boolean)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun removeData(position: Int, count: Int, notify: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollTopClick(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changeSharedElement(from: Int, to: Int)

    @StateStrategyType(LifecycleStrategy::class, tag = "lifeCycle")
    fun showError(ex: Throwable)

    @StateStrategyType(LifecycleStrategy::class, tag = "lifeCycle")
    fun showMessage(error: String)

    /**
     * Skipped rather than queued, so a URL requested while the fragment is detached is dropped
     * instead of opening later.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun openURL(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareNews(it: String)

    @StateStrategyType(value = SkipStrategy::class)
    fun callUp(phone: String)

    fun showBottomLoading(isLoading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun countComments(newsId: Long)


    @StateStrategyType(value = SkipStrategy::class)
    fun onUserPollImagesFailed()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTestResult(result: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun incrementVotes(newsId: Long, voteUp: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressBar()

    fun changeCommentButtonAppearance(visible: Boolean)

    /**
     * Callers may omit commentCount, and implementations then receive null.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCommentButton(isAdded: Boolean, commentCount: Long? = null)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun addDataToBottom(data: List<Any>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setList(items: List<@JvmSuppressWildcards Any>)

    @StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
    fun showItems(items: List<Any>)

    fun showLoadingLabel(visible: Boolean)


    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMatureDialog(visible: Boolean)

    /**
     * setBroadcastLabel and clearBroadcastLabel use the same tag, so the strategy sees them under
     * one name.
     */
    @StateStrategyType(value = LifecycleStrategy::class, tag = "broadcastLabel")
    fun setBroadcastLabel(callId: Int)

    @StateStrategyType(value = LifecycleStrategy::class, tag = "broadcastLabel")
    fun clearBroadcastLabel()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToGallery()

    @StateStrategyType(LifecycleStrategy::class, tag = "lifeCycle")
    fun resetLifeCycle()
}
