/*
 * Mirrors the news list presenter's calls onto its views through Moxy. Each State method creates a
 * command, lets viewCommands update the stored queue by that command's strategy, forwards the call
 * to every attached view and then calls afterApply. The stored queue lets a recreated list screen
 * regain its data, loading indicators, error state and overflow menu data by replay. Clicks,
 * overflow menu display and first-element reports are one-shot, so each is delivered once and is
 * not replayed after the view is recreated.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.NewsListData
import unnamed.OverflowMenuData

/**
 * The default keeps one queued command per kind, so the loading, label, bottom-loading and error
 * flags replay only their last value. For example, showLoading(true) then showLoading(false)
 * replays just false.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ListFragmentView : MvpView {
    fun setOverflowMenuData(overflowMenuData: OverflowMenuData)
    /**
     * The show flag and the error travel in one command. So showError(false, null) replaces an
     * earlier showError(true, e) in the queue, and the error is not shown again on replay.
     */
    fun showError(show: Boolean, error: Throwable?)
    fun showData(items: NewsListData)
    fun showBottomLoading(show: Boolean)
    fun showLoadingLabel(show: Boolean)
    /**
     * One-shot events stay queued while no view is attached, then run once on the next attach and
     * are removed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onListItemClicked(id: Long)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOverflowMenu(show: Boolean)
    fun showLoading(show: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFirstElementShown(elementId: Long, firstVisibleOffset: Int)
}

/**
 * Every override follows the same order: record with beforeApply, stop if no view is attached,
 * deliver to all views, then call afterApply, which removes a one-shot command once delivered.
 */
class `ListFragmentView$$State` : MvpViewState<ListFragmentView>(), ListFragmentView {
    override fun setOverflowMenuData(overflowMenuData: OverflowMenuData) {
        val command = SetOverflowMenuDataCommand(overflowMenuData)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setOverflowMenuData(overflowMenuData)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(show: Boolean, error: Throwable?) {
        val command = ShowErrorCommand(show, error)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(show, error)
        }
        viewCommands.afterApply(command)
    }

    override fun showData(items: NewsListData) {
        val command = ShowDataCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showData(items)
        }
        viewCommands.afterApply(command)
    }

    override fun showBottomLoading(show: Boolean) {
        val command = ShowBottomLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBottomLoading(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingLabel(show: Boolean) {
        val command = ShowLoadingLabelCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingLabel(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The click reaches the view as a one-shot command. If no view is attached, it is delivered
     * later, once.
     */
    override fun onListItemClicked(id: Long) {
        val command = ListItemClickedCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onListItemClicked(id)
        }
        viewCommands.afterApply(command)
    }

    override fun showOverflowMenu(show: Boolean) {
        val command = ShowOverflowMenuCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOverflowMenu(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    override fun onFirstElementShown(elementId: Long, firstVisibleOffset: Int) {
        val command = FirstElementShownCommand(elementId, firstVisibleOffset)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFirstElementShown(elementId, firstVisibleOffset)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<ListFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showLoading(show)
        }
    }

    /**
     * Stores the NewsListData as passed, so replay redelivers the whole last list in a single
     * showData call.
     */
    inner class ShowDataCommand(val items: NewsListData) : ViewCommand<ListFragmentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showData(items)
        }
    }

    inner class ShowErrorCommand(val show: Boolean, val error: Throwable?) : ViewCommand<ListFragmentView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showError(show, error)
        }
    }

    inner class ShowLoadingLabelCommand(val show: Boolean) : ViewCommand<ListFragmentView>("showLoadingLabel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showLoadingLabel(show)
        }
    }

    inner class ShowBottomLoadingCommand(val show: Boolean) : ViewCommand<ListFragmentView>("showBottomLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showBottomLoading(show)
        }
    }

    /**
     * The strategy must stay OneExecutionStateStrategy to match the annotation on
     * showOverflowMenu, because the queue follows the command's strategy, not the annotation.
     */
    inner class ShowOverflowMenuCommand(val show: Boolean) : ViewCommand<ListFragmentView>("showOverflowMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.showOverflowMenu(show)
        }
    }

    inner class SetOverflowMenuDataCommand(val overflowMenuData: OverflowMenuData) : ViewCommand<ListFragmentView>("setOverflowMenuData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.setOverflowMenuData(overflowMenuData)
        }
    }

    inner class ListItemClickedCommand(val id: Long) : ViewCommand<ListFragmentView>("onListItemClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.onListItemClicked(id)
        }
    }

    /**
     * Keeps the id and offset as given, so replay passes the same pair to the view.
     */
    inner class FirstElementShownCommand(val elementId: Long, val firstVisibleOffset: Int) : ViewCommand<ListFragmentView>("onFirstElementShown", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ListFragmentView) {
            view.onFirstElementShown(elementId, firstVisibleOffset)
        }
    }
}
