/*
 * Moxy view state for FilterFragmentView. It queues each showData call as a command before
 * forwarding it to attached views, so the latest data can be replayed to a view that attaches
 * later.
 */
package ru.fenroria.news.lib.exchange.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FilterFragmentView$$State` : MvpViewState<FilterFragmentView>(), FilterFragmentView {
    override fun showData(data: List<Any>) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showData(data)
        } 
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy with tag "showData" keeps only the most recent list in the queue.
     */
    inner class ShowDataCommand constructor(val data: List<Any>) : ViewCommand<FilterFragmentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterFragmentView) {
            view.showData(data)
        } 
    }

}
