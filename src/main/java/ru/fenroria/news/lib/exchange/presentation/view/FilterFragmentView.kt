/*
 * Screen contract for the filter screen, where only the last shown data is kept for replay.
 */
package ru.fenroria.news.lib.exchange.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterFragmentView: MvpView {

    fun showData(data: List<Any>)

}
