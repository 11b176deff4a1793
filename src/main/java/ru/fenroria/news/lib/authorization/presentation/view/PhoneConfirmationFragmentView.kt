/*
 * Defines the phone-confirmation view contract. Unannotated calls keep only their latest
 * invocation for replay, while showError and showEmptyCodeFieldError are marked to run a single
 * time.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PhoneConfirmationFragmentView : MvpView {
    fun showSuccessConfirmation()
    fun showLoading(loading: Boolean)
    fun setNumber(number: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyCodeFieldError()
}
