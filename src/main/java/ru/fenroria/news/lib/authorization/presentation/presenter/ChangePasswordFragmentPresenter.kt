/*
 * Checks the code and new password for a phone number and calls ChangePasswordInteractor to reset
 * the password. The number comes in through the constructor, is shown on the first attach and is
 * sent with every request. The request starts only when the code is filled in and the password has
 * at least 6 characters, and every failed rule shows its own field error. On a false result,
 * ChangeResultHandler shows a RegisterException.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.RegisterException
import ru.fenroria.news.lib.authorization.presentation.view.ChangePasswordFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.ChangePasswordInteractor
import unnamed.Router
import unnamed.Screens
import unnamed.login

@InjectViewState
class ChangePasswordFragmentPresenter(
    private val number: String,
    private val router: Router?,
    private val changePasswordInteractor: ChangePasswordInteractor
) : BasePresenter<ChangePasswordFragmentView>() {

    fun goBack(): Boolean {
        router?.exit()
        return true
    }

    fun changePassword(code: String, password: String) {
        // For example, code "1234" with password "abc" starts no request and shows only the
        // short-password error.
        if (code.isNotEmpty() && password.isNotEmpty() && password.length >= 6) {
            viewState.showLoading(true)
            val disposable = changePasswordInteractor
                    .changePassword(number, code, password)
                    .subscribe(ChangeResultHandler(), ChangeErrorHandler())
            addToComposite(disposable)
        }

        if (code.isEmpty()) {
            viewState.showEmptyCodeFieldError()
        }

        // An empty password also has a length of 0, which is below 6, so it shows both the
        // empty-password error and the short-password error.
        if (password.isEmpty()) {
            viewState.showEmptyPasswordFieldError()
        }

        if (password.length < 6) {
            viewState.showShortPasswordFieldError()
        }
    }

    fun openLogin() {
        // The login screen replaces the current screen instead of being pushed on top of it.
        router?.replaceScreen(Screens.login())
    }

    /**
     * The number is set only on the first view attach, and Moxy's view state replays it to views
     * that attach later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setNumber(number)
    }

    private inner class ChangeResultHandler : (Boolean) -> Unit {
        override fun invoke(changeSuccess: Boolean) {
            viewState.showLoading(false)
            if (changeSuccess) {
                viewState.showSuccessPasswordChange()
            } else {
                // A false result is shown as a RegisterException, the same exception
                // PhoneConfirmationFragmentPresenter uses.
                viewState.showError(RegisterException())
            }
        }
    }

    private inner class ChangeErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            viewState.showLoading(false)
            viewState.showError(e)
        }
    }
}
