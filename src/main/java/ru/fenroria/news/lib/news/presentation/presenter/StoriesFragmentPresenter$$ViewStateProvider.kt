/*
 * Tells Moxy which state object backs StoriesFragmentPresenter's view. A
 * StoriesFragmentView$$State keeps the view's commands so they can be replayed.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`StoriesFragmentView$$State`

/** Gives StoriesFragmentPresenter its view state (Moxy finds this class by the name `StoriesFragmentPresenter$$ViewStateProvider`). */
class `StoriesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new, empty state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `StoriesFragmentView$$State`()
}
