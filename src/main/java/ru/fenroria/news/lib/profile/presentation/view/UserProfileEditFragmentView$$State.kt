/*
 * Sits between the profile-edit presenter and its attached views. Each view method wraps its
 * arguments in a command and hands it to the view-state queue. It then forwards the call to every
 * attached view and finally lets the command's strategy settle the queue. Commands left in the
 * queue are replayed through their apply methods when a view attaches later. So the strategy class
 * given to each command decides what a recreated screen sees again.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.LifecycleStrategy
import unnamed.Profile

open class `UserProfileEditFragmentView$$State` : MvpViewState<UserProfileEditFragmentView>(), UserProfileEditFragmentView {

    /**
     * The parsed profile and the raw json string travel together, and both are captured in the
     * command so that a replay passes the same pair.
     */
    override fun showUserProfile(profile: Profile, json: String?) {
        val command = ShowUserProfileCommand(profile, json)
        // beforeApply runs before the early return, so the command is queued even while no view is
        // attached and can still reach the next view that attaches.
        viewCommands.beforeApply(command)

        // On this early return afterApply is skipped, so the strategy's post-delivery step does
        // not run for this command until it is replayed.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly rather than through the command; apply is used only
        // when the queue is replayed to a view that attaches.
        for (view: UserProfileEditFragmentView in views) {
            view.showUserProfile(profile, json)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUserProfileCommand constructor(
    val profile:Profile, val json:String?) : ViewCommand<UserProfileEditFragmentView>(
        "showUserProfile", LifecycleStrategy::class.java) {

        override fun apply(view: UserProfileEditFragmentView) {
            view.showUserProfile(profile, json)
        }
    }

    /**
     * OneExecutionStateStrategy makes this error a one-shot. With no view attached it waits in the
     * queue, is applied to the first view that attaches and is then removed, so recreating the
     * screen does not show it again.
     */
    override fun showAboutError() {
        val command = ShowAboutErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileEditFragmentView in views) {
            view.showAboutError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAboutErrorCommand constructor() : ViewCommand<UserProfileEditFragmentView>(
        "showAboutError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: UserProfileEditFragmentView) {
            view.showAboutError()
        }
    }

    override fun showUserNameError() {
        val command = ShowUserNameErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileEditFragmentView in views) {
            view.showUserNameError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUserNameErrorCommand constructor() : ViewCommand<UserProfileEditFragmentView>(
        "showUserNameError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: UserProfileEditFragmentView) {
            view.showUserNameError()
        }
    }

    override fun showUpdateError(error: Throwable) {
        val command = ShowUpdateErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileEditFragmentView in views) {
            view.showUpdateError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUpdateErrorCommand constructor(
    val error:Throwable) : ViewCommand<UserProfileEditFragmentView>(
        "showUpdateError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: UserProfileEditFragmentView) {
            view.showUpdateError(error)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileEditFragmentView in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the update and validation errors, the general error uses LifecycleStrategy, so it is
     * not limited to the single delivery that OneExecutionStateStrategy gives.
     */
    inner class ShowErrorCommand constructor(
    val error:Throwable) : ViewCommand<UserProfileEditFragmentView>(
        "showError", LifecycleStrategy::class.java) {

        override fun apply(view: UserProfileEditFragmentView) {
            view.showError(error)
        }
    }

    override fun showUpdatingProgress(show: Boolean) {
        val command = ShowUpdatingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileEditFragmentView in views) {
            view.showUpdatingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each true or false call builds its own command. Whether a later one replaces an earlier one
     * in the queue is left to LifecycleStrategy.
     */
    inner class ShowUpdatingProgressCommand constructor(val show:Boolean) :
        ViewCommand<UserProfileEditFragmentView>("showUpdatingProgress", LifecycleStrategy::class.java) {

        override fun apply(view: UserProfileEditFragmentView) {
            view.showUpdatingProgress(show)
        }
    }

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: UserProfileEditFragmentView in views) {
            view.showLoading(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand constructor(val show:Boolean) :
        ViewCommand<UserProfileEditFragmentView>("showLoading", LifecycleStrategy::class.java) {

        override fun apply(view: UserProfileEditFragmentView) {
            view.showLoading(show)
        }
    }
}
