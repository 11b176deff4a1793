/*
 * The contract for the about-company screen: show company data, a loading state, an error, or open
 * a PDF link. Every method uses LifecycleStrategy under the tag "lifeCycle".
 */
package ru.fenroria.news.lib.profile.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.StateStrategyType
import unnamed.CompanyInfo
import unnamed.LifecycleStrategy

@StateStrategyType(tag = "lifeCycle", value = LifecycleStrategy::class)
interface AboutCompanyFragmentView : MvpView {
    fun showCompanyData(companyData: CompanyInfo)
    fun showLoading()
    fun openPdfLink(link: String)
    fun showError(error: Throwable)
}
