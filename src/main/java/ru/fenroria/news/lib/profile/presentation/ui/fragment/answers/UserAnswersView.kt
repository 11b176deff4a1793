/*
 * Moxy view for the answers screen: it receives the mixed item list, the loading flag and
 * per-answer vote changes under LifecycleStrategy.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import unnamed.LifecycleStrategy

@StateStrategyType(value = LifecycleStrategy::class, tag = "lifeCycle")
interface UserAnswersView : MvpView {
    fun showAnswers(list: List<Any?>): Unit

    fun showLoading(isLoading: Boolean): Unit

    fun updateAnswer(id: Long, vote: Boolean): Unit
}
