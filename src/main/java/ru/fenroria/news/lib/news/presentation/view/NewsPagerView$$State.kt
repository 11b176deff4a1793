/*
 * Queues the pager view's calls and delivers them to the attached views. showData keeps only the
 * latest id list for replay, while showPosition is one-shot. Each method updates the shared queue
 * through beforeApply first, skips delivery when no view is attached, and calls afterApply
 * afterwards.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `NewsPagerView$$State` : MvpViewState<NewsPagerView>(), NewsPagerView {
    override fun showData(newsIds: List<Long>) {
        val command = ShowNewsIdsCommand(newsIds)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showData(newsIds)
        }

        viewCommands.afterApply(command)
    }

    override fun showPosition(position: Int) {
        val command = ShowPositionCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPosition(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A second showData replaces the queued one. For example, a view attaching after
     * showData(listOf(1, 2)) and then showData(listOf(3)) receives only [3].
     */
    inner class ShowNewsIdsCommand(val newsIds: List<Long>) :
        ViewCommand<NewsPagerView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsPagerView) {
            view.showData(newsIds)
        }
    }

    inner class ShowPositionCommand(val position: Int) :
        ViewCommand<NewsPagerView>("showPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsPagerView) {
            view.showPosition(position)
        }
    }
}
