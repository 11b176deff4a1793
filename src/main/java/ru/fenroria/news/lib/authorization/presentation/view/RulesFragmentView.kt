/*
 * Declares a screen that shows rules as HTML, an error and a loading flag; every method falls
 * under one LifecycleStrategy with the shared tag "lifeCycle".
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy

@StateStrategyType(value = LifecycleStrategy::class,tag = "lifeCycle")
interface RulesFragmentView: MvpView {
    fun showRules(html: String)
    fun showError(error: Throwable)
    fun showLoading(show: Boolean)
}
