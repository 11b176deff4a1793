/*
 * Declares the profile-edit screen's view contract. The interface annotation gives every method
 * without its own annotation LifecycleStrategy under the "lifeCycle" tag. The update, user-name
 * and about errors are marked one-shot instead.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy
import unnamed.Profile

@StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
interface UserProfileEditFragmentView : MvpView {

    fun showUserProfile(profile: Profile, json: String?)

    fun showLoading(show : Boolean)

    fun showError(error : Throwable)

    fun showUpdatingProgress(show: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUpdateError(error: Throwable)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUserNameError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAboutError()
}
