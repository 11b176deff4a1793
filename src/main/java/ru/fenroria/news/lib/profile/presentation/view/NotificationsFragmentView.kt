/*
 * Declares the notifications screen contract: a refresh indicator, a one-shot replacement of the
 * notification list, and a loading flag. The per-method annotations override the interface
 * default; setRefreshing and showLoading both carry the tag lifeCycle, and showLoading uses
 * LifecycleStrategy.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface NotificationsFragmentView : MvpView {
    @StateStrategyType(tag = "lifeCycle", value = AddToEndSingleStrategy::class)
    fun setRefreshing(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun replaceNotifications(list: List<Any>)

    @StateStrategyType(tag = "lifeCycle", value = LifecycleStrategy::class)
    fun showLoading(visible: Boolean)
}
