/*
 * Each call creates a GalleryFragmentView$$State for one presenter. That state keeps the commands
 * sent to the gallery view and replays them when a view reattaches.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`GalleryFragmentView$$State`

/** Gives GalleryFragmentPresenter its view state (Moxy finds this class by the name `GalleryFragmentPresenter$$ViewStateProvider`). */
class `GalleryFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `GalleryFragmentView$$State`()
}
