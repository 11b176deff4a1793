/*
 * Declares what a presenter can show on the password restore screen: field errors, a generic
 * failure, an error, a loading flag and a dialog confirming the email was sent.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation keep only their latest call for replay to a recreated view;
 * one-shot errors override this with OneExecutionStateStrategy so they are not shown again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RestorePasswordFragmentView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWrongNumberFieldError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSomethingWentWrong()

    fun showEmailSentDialog(login: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error: Throwable)

    fun showLoading(loading: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showIncorrectUsernameFieldError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyUsernameFieldError()

}
