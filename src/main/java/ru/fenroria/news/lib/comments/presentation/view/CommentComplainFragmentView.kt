/*
 * Lists what the complaint screen can show, all under LifecycleStrategy with tag "lifeCycle".
 * showError comes in Throwable and String overloads.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType

import unnamed.LifecycleStrategy
import unnamed.NamedCode

@StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
interface CommentComplainFragmentView : MvpView {

    fun showReasonError(reasonError: Boolean)

    fun showReasons(reasons: List<NamedCode>)

    fun showError(error: Throwable)

    fun showLoading(loading: Boolean)

    fun showComplainEmptyError()

    fun showError(it: String)

    fun showSuccess()
}
