/*
 * Records each call made on the news list view as a command object and passes it on to the
 * attached views, so that a view attaching later can be brought up to date by replaying the queued
 * commands. Each override builds its command and lets the command's strategy update the shared
 * viewCommands queue through beforeApply. It then returns early when no view is attached, and
 * otherwise calls the same method on every view before calling afterApply. Label, loading, data,
 * error and menu-data calls use AddToEndSingleStrategy, so only the latest of each kind stays
 * queued. Menu visibility, item clicks and first-element calls use OneExecutionStateStrategy.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.NewsListData
import unnamed.OverflowMenuData

class `NewsListFragmentView$$State` : MvpViewState<NewsListFragmentView>(), NewsListFragmentView {
    override fun showOfflineLabel(visible: Boolean) {
        val command = ShowOfflineLabelCommand(visible)
        // beforeApply must run before the early return, because it is what puts the command in the
        // queue. A call made while detached is therefore still replayed on attach. For example,
        // showOfflineLabel(true) followed by showOfflineLabel(false) with no view leaves only the
        // false command queued, so the next view sees the label hidden.
        viewCommands.beforeApply(command)

        // With no view attached there is nothing to call now, and the queued command waits for
        // attachment.
        if (hasNotView()) {
            return
        }
        // views can hold more than one attached view, and each one receives the same call in turn.
        for (view in views) {
            view.showOfflineLabel(visible)
        }

        // afterApply lets the strategy act after delivery. OneExecutionStateStrategy drops the
        // command from the queue at this point, while AddToEndSingleStrategy keeps it for replay.
        viewCommands.afterApply(command)
    }

    override fun onOfflineLabelShown(offlineLabelShown: Boolean) {
        val command = OfflineLabelShownCommand(offlineLabelShown)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onOfflineLabelShown(offlineLabelShown)
        }

        viewCommands.afterApply(command)
    }

    override fun showBottomLoading(loading: Boolean) {
        val command = ShowBottomLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBottomLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingLabel(loading: Boolean) {
        val command = ShowLoadingLabelCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingLabel(loading)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A click is one-shot. If no view is attached, the next view receives it once and then it is
     * dropped, so a reattach does not repeat the click.
     */
    override fun onListItemClicked(newsId: Long) {
        val command = ListItemClickedCommand(newsId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onListItemClicked(newsId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Menu visibility is one-shot, while the menu contents from setOverflowMenuData stay queued. A
     * reattached view therefore gets the data again but not another open or close.
     */
    override fun showOverflowMenu(visible: Boolean) {
        val command = ShowOverflowMenuCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOverflowMenu(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setOverflowMenuData(menuData: OverflowMenuData) {
        val command = SetOverflowMenuDataCommand(menuData)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setOverflowMenuData(menuData)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    override fun showData(data: NewsListData) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showData(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null error is passed to every view unchanged and is kept as null in the queued command.
     */
    override fun showError(loading: Boolean, error: Throwable?) {
        val command = ShowErrorCommand(loading, error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(loading, error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries both the news id and its list position, and as a one-shot command it is not replayed
     * once a view has received it.
     */
    override fun onFirstElementShown(newsId: Long, position: Int) {
        val command = FirstElementShownCommand(newsId, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onFirstElementShown(newsId, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and repeats that call in apply when the queue
     * is replayed onto a newly attached view. The string is the command's tag and the class
     * argument picks its strategy.
     */
    inner class ShowOfflineLabelCommand(val visible: Boolean) :
        ViewCommand<NewsListFragmentView>("showOfflineLabel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showOfflineLabel(visible)
        }
    }

    inner class OfflineLabelShownCommand(val offlineLabelShown: Boolean) :
        ViewCommand<NewsListFragmentView>("onOfflineLabelShown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.onOfflineLabelShown(offlineLabelShown)
        }
    }

    inner class ShowLoadingCommand(val loading: Boolean) :
        ViewCommand<NewsListFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showLoading(loading)
        }
    }

    inner class ShowDataCommand(val data: NewsListData) :
        ViewCommand<NewsListFragmentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showData(data)
        }
    }

    inner class ShowErrorCommand(val loading: Boolean, val error: Throwable?) :
        ViewCommand<NewsListFragmentView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showError(loading, error)
        }
    }

    inner class ShowLoadingLabelCommand(val loading: Boolean) :
        ViewCommand<NewsListFragmentView>("showLoadingLabel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showLoadingLabel(loading)
        }
    }

    inner class ShowBottomLoadingCommand(val loading: Boolean) :
        ViewCommand<NewsListFragmentView>("showBottomLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showBottomLoading(loading)
        }
    }

    inner class ShowOverflowMenuCommand(val visible: Boolean) :
        ViewCommand<NewsListFragmentView>("showOverflowMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.showOverflowMenu(visible)
        }
    }

    inner class SetOverflowMenuDataCommand(val menuData: OverflowMenuData) :
        ViewCommand<NewsListFragmentView>("setOverflowMenuData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.setOverflowMenuData(menuData)
        }
    }

    inner class ListItemClickedCommand(val newsId: Long) :
        ViewCommand<NewsListFragmentView>("onListItemClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.onListItemClicked(newsId)
        }
    }

    inner class FirstElementShownCommand(val newsId: Long, val position: Int) :
        ViewCommand<NewsListFragmentView>("onFirstElementShown", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsListFragmentView) {
            view.onFirstElementShown(newsId, position)
        }
    }
}
