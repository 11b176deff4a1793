/*
 * The contract for the about-the-app screen: loading, error, and legal info given as CompanyInfo.
 * It shares the "lifeCycle" tag with LifecycleStrategy.
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import unnamed.CompanyInfo
import unnamed.LifecycleStrategy

@StateStrategyType(tag = "lifeCycle", value = LifecycleStrategy::class)
interface AboutTheAppFragmentView : MvpView {
    fun showLoading()
    fun showError(error: Throwable)
    fun showLegalInfo(legalInfo: CompanyInfo)
}
