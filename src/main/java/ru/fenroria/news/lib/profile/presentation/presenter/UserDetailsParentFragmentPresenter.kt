/*
 * Routes the user-details container: on first attach it shows the details when the user is
 * authorized and the auth screen otherwise. A back press always goes back through the router and
 * reports itself as handled.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.UserDetailsParentFragmentView
import unnamed.AuthFacade
import unnamed.Router

@InjectViewState
class UserDetailsParentFragmentPresenter(
        private val router: Router,
        private val authFacade: AuthFacade) : BasePresenter<UserDetailsParentFragmentView>() {

    fun onBackPressed(): Boolean {
        router.back()
        return true
    }

    /**
     * Checked only on the first attach, so a later change in authorization does not switch the
     * screen on its own.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (authFacade.isAuthorized()) {
            viewState.showUserDetails()
        } else {
            viewState.showAuthScreen()
        }
    }
}
