/*
 * Queues and forwards profile-screen view calls. Each method records a command with its strategy
 * before delivering it to attached views. The command's apply replays it on a view that attaches
 * later. Three of the four commands share the "lifeCycle" tag, while the counter uses its own tag
 * and a one-shot strategy.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.LifecycleStrategy
import unnamed.Profile

open class `UserProfileFragmentView$$State` : MvpViewState<UserProfileFragmentView>(), UserProfileFragmentView {

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileFragmentView in views) {
            view.showLoading(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val show:Boolean) : ViewCommand<UserProfileFragmentView>(
        "lifeCycle", LifecycleStrategy::class.java) {

        override fun apply(view: UserProfileFragmentView) {
            view.showLoading(show)
        }
    }

    override fun showProfile(profile: Profile) {
        val command = ShowProfileCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileFragmentView in views) {
            view.showProfile(profile)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces an earlier queued command of the same class, so only the
     * most recent profile is replayed to a newly attached view.
     */
    inner class ShowProfileCommand(val profile:Profile) : ViewCommand<UserProfileFragmentView>(
        "lifeCycle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: UserProfileFragmentView) {
            view.showProfile(profile)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileFragmentView in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error follows the same replacement rule as the profile, so only the latest error stays
     * queued, and it is still queued next to the last profile.
     */
    inner class ShowErrorCommand(val error:Throwable) : ViewCommand<UserProfileFragmentView>(
        "lifeCycle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserProfileFragmentView) {
            view.showError(error)
        }
    }

    override fun showCount(count: Int) {
        val command = ShowCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileFragmentView in views) {
            view.showCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A count sent while no view is attached waits in the queue and is shown once on the next
     * attachment. afterApply then removes it, so it is not replayed after recreation.
     */
    inner class ShowCountCommand(val count:Int) : ViewCommand<UserProfileFragmentView>(
        "showCount", OneExecutionStateStrategy::class.java) {

        override fun apply(view: UserProfileFragmentView) {
            view.showCount(count)
        }
    }
}
