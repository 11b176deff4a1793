/*
 * Declares the profile screen's view contract. The interface annotation would default methods to
 * AddToEndSingleStrategy, but each method here sets its own strategy. The count is one-shot,
 * profile and error keep their latest value, and loading follows LifecycleStrategy.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy
import unnamed.Profile

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface UserProfileFragmentView : MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCount(count:Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class, tag = "lifeCycle")
    fun showProfile(profile: Profile)

    @StateStrategyType(value = AddToEndSingleStrategy::class, tag = "lifeCycle")
    fun showError(error : Throwable)

    @StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
    fun showLoading(show : Boolean)
}
