/*
 * Tells Moxy which state object backs SendMistakeFragmentPresenter's view, a
 * SendMistakeFragmentView$$State. The class is open, so a subclass may supply another state.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`SendMistakeFragmentView$$State`

/** Gives Moxy the view state that records SendMistakeFragmentView's commands and replays them. */
open class `SendMistakeFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new, empty state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SendMistakeFragmentView$$State`()
}
