/*
 * Buffers presenter calls for the notifications screen as a Moxy view state. Each call is wrapped
 * in a command, queued through viewCommands.beforeApply and forwarded to attached views.
 * afterApply runs only when a view was present. SetRefreshingCommand and ShowLoadingCommand both
 * pass lifeCycle as their tag instead of a method name, matching the tags on the interface.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.LifecycleStrategy

class `NotificationsFragmentView$$State` : MvpViewState<NotificationsFragmentView>(), NotificationsFragmentView {

    override fun setRefreshing(visible: Boolean) {
        val command = SetRefreshingCommand(visible)
        // AddToEndSingle drops any earlier SetRefreshingCommand, so setRefreshing(true) then
        // setRefreshing(false) while detached replays only false.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.setRefreshing(visible) }
        viewCommands.afterApply(command)
    }

    inner class SetRefreshingCommand(val visible: Boolean) :
        ViewCommand<NotificationsFragmentView>("lifeCycle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationsFragmentView) {
            mvpView.setRefreshing(visible)
        }
    }

    override fun replaceNotifications(list: List<Any>) {
        val command = ReplaceNotificationsCommand(list)
        // The command is queued once per call and removed by afterApply after delivery, so a
        // replaced list is not pushed again when a view attaches later.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.replaceNotifications(list) }
        viewCommands.afterApply(command)
    }

    inner class ReplaceNotificationsCommand(val list: List<Any>) :
        ViewCommand<NotificationsFragmentView>("replaceNotifications", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsFragmentView) {
            mvpView.replaceNotifications(list)
        }
    }

    override fun showLoading(visible: Boolean) {
        val command = ShowLoadingCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showLoading(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val visible: Boolean) :
        ViewCommand<NotificationsFragmentView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(mvpView: NotificationsFragmentView) {
            mvpView.showLoading(visible)
        }
    }

}
