/*
 * Supplies Moxy with a new CommentListFragmentView$$State on every call. The comment list
 * presenter's commands reach its view through that object.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`CommentListFragmentView$$State`

/**
 * Gives Moxy the view state of the comment list (what Moxy's processor would generate).
 */
class `CommentListFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CommentListFragmentView$$State`()
}
