/*
 * Loads the comment rules once the first view attaches and shows them as a string. The loading
 * indicator is turned on before the request and off on either result. Back navigation exits
 * through the router, does nothing when the router is null, and still reports the press as
 * handled.
 */
package ru.fenroria.news.lib.comments.presentation.presenter

import moxy.InjectViewState

import ru.fenroria.news.lib.comments.presentation.view.CommentRulesFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter

import unnamed.GetCommentRulesInteractor
import unnamed.Router

@InjectViewState
class CommentRulesFragmentPresenter(
    private val router: Router?,
    private val rulesInteractor: GetCommentRulesInteractor
) : BasePresenter<CommentRulesFragmentView>() {

    private fun loadRules() {
        addToComposite(rulesInteractor.getRules().subscribe({
            viewState.showLoading(false)
            viewState.showRules(it)
        }, {
            viewState.showLoading(false)
            viewState.showError(it)
        }))
    }

    fun onBackPressed(): Boolean {
        router?.exit()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading(true)
        loadRules()
    }
}
