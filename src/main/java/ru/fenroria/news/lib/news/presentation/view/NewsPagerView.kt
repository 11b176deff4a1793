/*
 * Declares the pager contract, in which the list of news ids is replayed to a reattached view
 * while a position jump is applied once and then dropped.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsPagerView : MvpView {
    fun showData(newsIds: List<Long>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPosition(position: Int)
}
