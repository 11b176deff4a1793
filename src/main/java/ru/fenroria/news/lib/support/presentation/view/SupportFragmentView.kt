/*
 * Declares what the support presenters can tell a form fragment: initForm uses the default
 * AddToEndSingleStrategy, so the latest form is replayed to a reattached view, while the two
 * result callbacks run once.
 */
package ru.fenroria.news.lib.support.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.FeedbackFormData

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SupportFragmentView : MvpView {
    fun initForm(formData: FeedbackFormData)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAddFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAddSucceeded()
}
