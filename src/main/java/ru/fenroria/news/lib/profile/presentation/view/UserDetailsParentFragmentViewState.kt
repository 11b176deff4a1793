/*
 * Buffers presenter calls for the user-details parent screen as a Moxy view state. showUserDetails
 * and showAuthScreen each create a command with no arguments and queue it through
 * viewCommands.beforeApply. Each then forwards the call to attached views and calls afterApply
 * only when a view received it. Both commands use LifecycleStrategy with their method names as
 * tags, so that strategy decides how long they stay queued.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import unnamed.LifecycleStrategy

class `UserDetailsParentFragmentView$$State` : MvpViewState<UserDetailsParentFragmentView>(),
    UserDetailsParentFragmentView {

    override fun showUserDetails() {
        val command = ShowUserDetailsCommand()
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, after queuing.
        if (hasNotView()) return
        views.forEach { it.showUserDetails() }
        viewCommands.afterApply(command)
    }

    inner class ShowUserDetailsCommand :
        ViewCommand<UserDetailsParentFragmentView>("showUserDetails", LifecycleStrategy::class.java) {
        override fun apply(mvpView: UserDetailsParentFragmentView) {
            mvpView.showUserDetails()
        }
    }

    override fun showAuthScreen() {
        val command = ShowAuthScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showAuthScreen() }
        viewCommands.afterApply(command)
    }

    inner class ShowAuthScreenCommand :
        ViewCommand<UserDetailsParentFragmentView>("showAuthScreen", LifecycleStrategy::class.java) {
        override fun apply(mvpView: UserDetailsParentFragmentView) {
            mvpView.showAuthScreen()
        }
    }

}
