/*
 * Moxy presenter for the company info screen: it loads company data through the interactor on
 * first attach or on reload and pushes either the data or the error to the view state. Each
 * subscription is added to the base presenter's composite. Link taps open PDFs through the view
 * and other links as an in-app web page via the router.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.AboutCompanyFragmentView

import unnamed.CompanyData
import unnamed.GetCompanyDataInteractor
import unnamed.Router
import unnamed.Screens
import unnamed.WebPageParams
import unnamed.webPage

@InjectViewState
class AboutCompanyFragmentPresenter(
    private val router: Router,
    private val getCompanyDataInteractor: GetCompanyDataInteractor
) : BasePresenter<AboutCompanyFragmentView>() {

    private var cachedCompanyData: CompanyData? = null

    private fun loadCompanyData() {
        viewState.showLoading()
        getCompanyDataInteractor.getCompanyData()
            .subscribe(
                { companyData ->
                    cachedCompanyData = companyData
                    viewState.showCompanyData(cachedCompanyData!!)
                },
                { e ->
                    viewState.showError(e)
                }
            )
            .addToComposite()
    }

    /**
     * Returning true tells the caller the back press is handled once the router has exited.
     */
    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    fun reload() {
        loadCompanyData()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        loadCompanyData()
    }

    fun openLink(link: String, name: String) {
        // Any link containing ".pdf" anywhere, such as "a.pdf?x=1", goes to the view; others open
        // a web page screen built from the link and name.
        if (link.contains(".pdf")) {
            viewState.openPdfLink(link)
        } else
            router.navigateTo(Screens.webPage(WebPageParams(link, name)))
    }
}
