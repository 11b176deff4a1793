/*
 * Returns a new DigestVideoFragmentView$$State on every call, so each presenter instance keeps its
 * own commands to replay when the video view attaches again.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`DigestVideoFragmentView$$State`

/** Gives DigestVideoFragmentPresenter its view state (Moxy finds this class by the name `DigestVideoFragmentPresenter$$ViewStateProvider`). */
class `DigestVideoFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DigestVideoFragmentView$$State`()
}
