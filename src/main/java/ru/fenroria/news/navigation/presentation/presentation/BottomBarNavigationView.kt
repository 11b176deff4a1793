/*
 * Declares the commands a presenter sends to the bottom-bar screen. By default each command is
 * replayed to a re-attached view, and only its latest call per method is kept.
 */
package ru.fenroria.news.navigation.presentation.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BottomBarNavigationView : MvpView {

    fun showTab(tabIndex: Int)

    fun showNewAnswersToast(newAnswersCount: Int)

    fun showAnswerComments(answerId: Int)

    /**
     * Runs once on delivery and is not replayed when a view attaches again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setAnimationFlag(isAnimation: Boolean)

    fun clearPushId()
}
