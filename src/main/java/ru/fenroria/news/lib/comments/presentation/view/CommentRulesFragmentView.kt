/*
 * Declares what the comment rules screen can show: rules text, an error and a loading flag, all
 * under LifecycleStrategy.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType

import unnamed.LifecycleStrategy

@StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
interface CommentRulesFragmentView : MvpView {
    fun showRules(rules: String)

    fun showError(it: Throwable)

    fun showLoading(loading: Boolean)
}
