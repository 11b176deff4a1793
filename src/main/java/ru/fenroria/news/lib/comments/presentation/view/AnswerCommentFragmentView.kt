/*
 * Declares what the answer-comment screen can show. The interface default AddToEndSingleStrategy
 * applies only to showSendingAnswerProgress, since each other method sets
 * OneExecutionStateStrategy.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import unnamed.CommentAnswer

@StateStrategyType(AddToEndSingleStrategy::class)
interface AnswerCommentFragmentView : MvpView {

    /**
     * This is the one kept-latest command, so its last value is the only one replayed to a view
     * that attaches later.
     */
    fun showSendingAnswerProgress(sending: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyAnswerTextError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSendingAnswerError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAnswerData(answer: CommentAnswer)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCommentSentSuccessfully()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserNameError()
}
