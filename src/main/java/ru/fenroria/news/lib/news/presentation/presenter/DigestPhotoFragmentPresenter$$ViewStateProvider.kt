/*
 * Returns a new DigestPhotoFragmentView$$State on every call, so each presenter instance keeps its
 * own record of commands to replay to the photo view after it reattaches.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`DigestPhotoFragmentView$$State`

/** Gives DigestPhotoFragmentPresenter its view state (Moxy finds this class by the name `DigestPhotoFragmentPresenter$$ViewStateProvider`). */
class `DigestPhotoFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DigestPhotoFragmentView$$State`()
}
