/*
 * Declares the user-comments list contract: replace the whole list or append a page, both
 * one-shot, and toggle bottom loading, which keeps the interface default. List elements may be
 * null.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface UserCommentsFragmentView : MvpView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun replaceComments(list: List<Any?>)

    fun showBottomLoading(visible: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun addCommentsToBottom(list: List<Any?>)
}
