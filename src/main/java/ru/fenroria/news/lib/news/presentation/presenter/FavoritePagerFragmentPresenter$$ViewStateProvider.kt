/*
 * The favourites pager reuses the shared pager view, so it gets a new NewsPagerView$$State rather
 * than a state of its own type.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`NewsPagerView$$State`

/** Supplies the state object that keeps and replays FavoritePagerFragmentPresenter's view commands. */
class `FavoritePagerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsPagerView$$State`()
}
