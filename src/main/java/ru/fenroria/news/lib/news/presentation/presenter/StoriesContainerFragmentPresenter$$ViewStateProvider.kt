/*
 * Tells Moxy which state object backs StoriesContainerFragmentPresenter's view. The state keeps
 * the commands sent to the view, such as showDate and startStories, and replays them.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`StoriesContainerFragmentView$$State`

/** Gives StoriesContainerFragmentPresenter its view state (Moxy finds this class by the name `StoriesContainerFragmentPresenter$$ViewStateProvider`). */
class `StoriesContainerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new, empty state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `StoriesContainerFragmentView$$State`()
}
