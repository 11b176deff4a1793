/*
 * Moxy presenter for the about-the-app screen: on first attach it shows loading, fetches company
 * data through the interactor and hands it to the view for its legal text, or shows the error.
 * Unlike the company screen, it has no reload and opens every link as an in-app web page.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.AboutTheAppFragmentView

import unnamed.CompanyData
import unnamed.GetCompanyDataInteractor
import unnamed.Router
import unnamed.Screens
import unnamed.WebPageParams
import unnamed.webPage

@InjectViewState
class AboutTheAppFragmentPresenter(
    private val router: Router,
    private val getCompanyDataInteractor: GetCompanyDataInteractor
) : BasePresenter<AboutTheAppFragmentView>() {

    private var cachedCompanyData: CompanyData? = null

    private fun loadCompanyData() {
        getCompanyDataInteractor.getCompanyData()
            .subscribe(
                { companyData ->
                    cachedCompanyData = companyData
                    viewState.showLegalInfo(cachedCompanyData!!)
                },
                { e ->
                    viewState.showError(e)
                }
            )
            .addToComposite()
    }

    /**
     * Returning true marks the back press as handled after the router exits.
     */
    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        loadCompanyData()
    }

    fun openLink(link: String, name: String) {
        router.navigateTo(Screens.webPage(WebPageParams(link, name)))
    }
}
