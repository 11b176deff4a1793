/*
 * Supplies the view state for the comment rules presenter: each call returns a new
 * CommentRulesFragmentView$$State, which records and replays view commands.
 */
package ru.fenroria.news.lib.comments.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.fenroria.news.lib.comments.presentation.view.`CommentRulesFragmentView$$State`

class `CommentRulesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentRulesFragmentView$$State`()
    }
}
