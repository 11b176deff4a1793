/*
 * Declares every call the registration presenter may make on its view: field-validation errors, a
 * general error, loading, and a success that carries the number.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for unannotated methods; only showLoading and showSuccessRegistration rely
 * on it, so they keep their latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RegistrationFragmentView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWrongNumberFieldError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyNicknameFieldError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyPassFieldError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShortPassFieldError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWrongNicknameError()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)
    fun showLoading(loading: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPassDontMatchFieldError()
    fun showSuccessRegistration(number: String)
}
