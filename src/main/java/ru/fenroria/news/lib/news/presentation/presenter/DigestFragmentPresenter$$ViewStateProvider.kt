/*
 * Each call creates a new state object, so presenters never share recorded commands. The class is
 * left open to subclassing.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`DigestFragmentView$$State`

/** Supplies the state object that replays view commands to DigestFragmentView. */
open class `DigestFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DigestFragmentView$$State`()
}
