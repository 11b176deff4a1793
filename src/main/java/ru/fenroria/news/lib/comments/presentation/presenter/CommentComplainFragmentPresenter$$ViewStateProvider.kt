/*
 * Supplies the view state for the comment complaint presenter: each call returns a new
 * CommentComplainFragmentView$$State, which records and replays view commands.
 */
package ru.fenroria.news.lib.comments.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.fenroria.news.lib.comments.presentation.view.`CommentComplainFragmentView$$State`

class `CommentComplainFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentComplainFragmentView$$State`()
    }
}
