/*
 * Tells Moxy which state object backs VideoFragmentPresenter's view. A VideoFragmentView$$State
 * keeps the view's commands so they can be replayed.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`VideoFragmentView$$State`

/** Gives VideoFragmentPresenter its view state (Moxy finds this class by the name `VideoFragmentPresenter$$ViewStateProvider`). */
class `VideoFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new, empty state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `VideoFragmentView$$State`()
}
