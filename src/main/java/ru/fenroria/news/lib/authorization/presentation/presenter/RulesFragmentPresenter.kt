/*
 * Loads the rules once, when the first view attaches, and hands them to the view.
 * onFirstViewAttach turns loading on before loadRules subscribes, and both callbacks turn it off.
 * The view ends up showing either the rules or the error.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.presentation.view.RulesFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.GetRulesInteractor
import unnamed.Router

@InjectViewState
class RulesFragmentPresenter(private val router: Router?, private val getRulesInteractor: GetRulesInteractor) :
    BasePresenter<RulesFragmentView>() {

    /**
     * Loading is not switched on here, so this relies on the caller having done it first.
     */
    private fun loadRules() {
        addToComposite(
            getRulesInteractor.getRules()
                .subscribe({
                    viewState.showLoading(false)
                    viewState.showRules(it)
                }, {
                    viewState.showLoading(false)
                    viewState.showError(it)
                })
        )
    }

    /**
     * Returns true so the back press counts as handled, even when the router is null.
     */
    fun onBack(): Boolean {
        router?.exit()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading(true)
        loadRules()
    }
}
