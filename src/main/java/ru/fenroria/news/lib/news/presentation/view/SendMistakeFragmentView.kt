/*
 * Declares the mistake-report screen. The progress flag uses the default AddToEndSingleStrategy
 * and is replayed. The error, mistake data, empty-description warning and success message each use
 * OneExecutionStateStrategy, so each reaches a view only once.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.TextMistake

@StateStrategyType(AddToEndSingleStrategy::class)
interface SendMistakeFragmentView : MvpView {
    fun showSendingMistakeProgress(inProgress: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSendingMistakeError(error: Throwable)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMistakeData(mistakeData: TextMistake)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyDescriptionMistake()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessMessage()
}
