/*
 * Lists what the password-change presenter can ask its view to do. The interface-level strategy
 * makes the success, loading and number calls last-call-wins, while the annotated error calls are
 * delivered once.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ChangePasswordFragmentView : MvpView {
    fun showSuccessPasswordChange()
    fun showLoading(loading: Boolean)
    fun setNumber(number: String)
    /**
     * This overrides the default so the error is not shown again after the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyCodeFieldError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyPasswordFieldError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShortPasswordFieldError()
}
