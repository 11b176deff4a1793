/*
 * Each call returns a new AnswerCommentFragmentView$$State, so each presenter records its own view
 * commands and replays them to a view that attaches later.
 */
package ru.fenroria.news.lib.comments.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.comments.presentation.view.`AnswerCommentFragmentView$$State`

/**
 * Gives Moxy the view state that stores commands for the answer screen (what Moxy's processor
 * would generate).
 */
class `AnswerCommentFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AnswerCommentFragmentView$$State`()
}
