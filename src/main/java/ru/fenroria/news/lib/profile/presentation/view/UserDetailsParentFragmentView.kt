/*
 * Contract for a parent screen that chooses between user details and the auth screen, both under
 * LifecycleStrategy tagged lifeCycle.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy

@StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
interface UserDetailsParentFragmentView : MvpView {
    fun showUserDetails()

    fun showAuthScreen()
}
