/*
 * Sends a confirmation code for the phone number given in the constructor through
 * ConfirmInteractor and shows the result. confirmCode starts the request only when the code is not
 * empty, and otherwise shows the empty-code error. The handlers always hide the loading indicator.
 * A false result is shown as a RegisterException, and a thrown error is passed to the view
 * unchanged.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.RegisterException
import ru.fenroria.news.lib.authorization.presentation.view.PhoneConfirmationFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.ConfirmInteractor
import unnamed.Router
import unnamed.Screens
import unnamed.login

@InjectViewState
class PhoneConfirmationFragmentPresenter(
    private val number: String,
    private val router: Router?,
    private val confirmInteractor: ConfirmInteractor
) : BasePresenter<PhoneConfirmationFragmentView>() {

    /**
     * Returns true even when router is null, so the back press always counts as handled.
     */
    fun goBack(): Boolean {
        router?.exit()
        return true
    }

    fun confirmCode(code: String) {
        // A blank code such as " " is not empty, so it is still sent to the interactor.
        if (code.isNotEmpty()) {
            viewState.showLoading(true)
            val disposable = confirmInteractor
                    .confirm(number, code)
                    .subscribe(ConfirmResultHandler(), ConfirmErrorHandler())
            addToComposite(disposable)
        }

        if (code.isEmpty()) {
            viewState.showEmptyCodeFieldError()
        }
    }

    fun openLogin() {
        // The login screen replaces the confirmation screen instead of being pushed on top of it.
        router?.replaceScreen(Screens.login())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The number is pushed once here, and Moxy's view state replays it to views that attach
        // later.
        viewState.setNumber(number)
    }

    private inner class ConfirmResultHandler : (Boolean) -> Unit {
        override fun invoke(confirmSuccess: Boolean) {
            viewState.showLoading(false)
            if (confirmSuccess) {
                viewState.showSuccessConfirmation()
            } else {
                viewState.showError(RegisterException())
            }
        }
    }

    private inner class ConfirmErrorHandler : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // The loading indicator is hidden before the error is shown, the same order used on
            // success.
            viewState.showLoading(false)
            viewState.showError(e)
        }
    }
}
