/*
 * Drives the password-restore screen. submitUsername asks the validator about the username and
 * either shows a field error or calls restorePassword. restorePassword sends the request and, on
 * success, shows a sent-mail dialog for an e-mail username or opens the restore-code screen for a
 * phone number. The number is first re-checked in navigateIfValid. Failures appear as a
 * RestorePasswordException or as the thrown error, and loading is cleared in every callback.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.RestorePasswordException
import ru.fenroria.news.lib.authorization.presentation.view.RestorePasswordFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.CredentialsValidator
import unnamed.LoginResult
import unnamed.LoginType
import unnamed.RestorePasswordInteractor
import unnamed.Router
import unnamed.Screens
import unnamed.restoreCode

@InjectViewState
class RestorePasswordFragmentPresenter(
    private val router: Router?,
    private val restorePasswordInteractor: RestorePasswordInteractor,
    private val validator: CredentialsValidator
) :
    BasePresenter<RestorePasswordFragmentView>() {

    /**
     * Even after the backend succeeds, a number the validator rejects shows a field error and does
     * not navigate.
     */
    private fun navigateIfValid(number: String) {
        if (validator.isValidNumber(number)) {
            router?.navigateTo(Screens.restoreCode(number))
        } else {
            viewState.showWrongNumberFieldError()
        }
    }

    private fun restorePassword(username: String) {
        viewState.showLoading(true)
        // A username containing '@' is treated as an e-mail address
        val type = if (username.contains('@')) {
            LoginType.Email
        } else {
            LoginType.Phone
        }
        addToComposite(
            restorePasswordInteractor.restorePassword(username)
                .subscribe({ isSuccessful ->
                    viewState.showLoading(false)
                    // A false result of either type becomes a RestorePasswordException, not a
                    // field error.
                    if (isSuccessful && type == LoginType.Email) {
                        viewState.showEmailSentDialog(username)
                    } else if (isSuccessful && type == LoginType.Phone) {
                        navigateIfValid(username)
                    } else {
                        viewState.showError(RestorePasswordException())
                    }
                }, {
                    viewState.showLoading(false)
                    viewState.showError(it)
                })
        )
    }

    /**
     * Returns true so the back press counts as handled, even when the router is null.
     */
    fun onBack(): Boolean {
        router?.exit()
        return true
    }

    fun submitUsername(username: String) {
        // Unlike registration, validator results not listed here show a generic error rather than
        // nothing.
        when (validator.validateUsername(username)) {
            LoginResult.SUCCESS -> restorePassword(username)
            LoginResult.WRONG_NUMBER -> viewState.showWrongNumberFieldError()
            LoginResult.WRONG_LOGIN -> viewState.showIncorrectUsernameFieldError()
            LoginResult.NO_LOGIN -> viewState.showEmptyUsernameFieldError()
            else -> {
                viewState.showSomethingWentWrong()
            }
        }
    }

    fun close() {
        router?.exit()
    }
}
