/*
 * Declares the profile widget contract: an answer-comment count, a guest or user profile display,
 * and a loading flag, all as one-shot commands.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.Profile

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ProfileInfoWidgetView : MvpView {
    fun showAnswerComments(count: Int)

    fun showGuest()

    fun showUserProfile(profile: Profile)

    fun showLoading(visible: Boolean)
}
