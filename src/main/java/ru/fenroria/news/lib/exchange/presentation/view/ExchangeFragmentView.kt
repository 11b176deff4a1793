/*
 * Contract between the exchange presenter and its screen. Its annotations pick the Moxy queuing
 * strategy for each call, so the generated view state copies them into its commands.
 */
package ru.fenroria.news.lib.exchange.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy

/**
 * Only showRefreshing has no annotation of its own, so it inherits this default.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ExchangeFragmentView: MvpView {

    fun showRefreshing(refreshing: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExpiredToast()

    /**
     * The shared tag "lifeCycle" on showData, showError and showLoading puts them under a single
     * key for LifecycleStrategy.
     */
    @StateStrategyType(LifecycleStrategy::class, tag="lifeCycle")
    fun showData(data: List<Any>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhoneDialog(phone: List<String>)

    @StateStrategyType(LifecycleStrategy::class, tag="lifeCycle")
    fun showError(throwable: Throwable)

    @StateStrategyType(LifecycleStrategy::class, tag="lifeCycle")
    fun showLoading(enabled: Boolean)

}
