/*
 * Declares what the authorization presenter can ask its view to do. Errors are delivered once, and
 * the other calls keep only their latest invocation for replay.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default strategy, which here only showSuccessLogin and showLoading rely on.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AuthFragmentView : MvpView {
    fun showSuccessLogin()
    fun showLoading(loading: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPassFieldError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNicknameFieldError()
}
