/*
 * Buffers presenter calls for the profile widget as a Moxy view state. Every method builds an
 * inner command, runs it through viewCommands.beforeApply, forwards the call to attached views and
 * then calls afterApply. All four commands use OneExecutionStateStrategy, so each call reaches
 * views once and is then removed from the queue. That delivery happens immediately, or on the next
 * attach if no view was present.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.Profile

class `ProfileInfoWidgetView$$State` : MvpViewState<ProfileInfoWidgetView>(), ProfileInfoWidgetView {

    override fun showAnswerComments(count: Int) {
        val command = ShowAnswerCommentsCommand(count)
        // For example, showAnswerComments(3) while detached stays queued; on attach the view gets
        // 3 once, and a second attach gets nothing from it.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showAnswerComments(count) }
        viewCommands.afterApply(command)
    }

    inner class ShowAnswerCommentsCommand(val count: Int) :
        ViewCommand<ProfileInfoWidgetView>("showAnswerComments", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileInfoWidgetView) {
            mvpView.showAnswerComments(count)
        }
    }

    override fun showGuest() {
        // Nothing is replaced in the queue, so showGuest followed by showUserProfile while
        // detached replays both, in that order.
        val command = ShowGuestCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showGuest() }
        viewCommands.afterApply(command)
    }

    inner class ShowGuestCommand :
        ViewCommand<ProfileInfoWidgetView>("showGuest", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileInfoWidgetView) {
            mvpView.showGuest()
        }
    }

    override fun showUserProfile(profile: Profile) {
        val command = ShowUserProfileCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showUserProfile(profile) }
        viewCommands.afterApply(command)
    }

    inner class ShowUserProfileCommand(val profile: Profile) :
        ViewCommand<ProfileInfoWidgetView>("showUserProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileInfoWidgetView) {
            mvpView.showUserProfile(profile)
        }
    }

    override fun showLoading(visible: Boolean) {
        // showLoading(true) and showLoading(false) queued while detached are both delivered,
        // ending with the later value.
        val command = ShowLoadingCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showLoading(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val visible: Boolean) :
        ViewCommand<ProfileInfoWidgetView>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileInfoWidgetView) {
            mvpView.showLoading(visible)
        }
    }

}
