/*
 * Drives the registration screen by checking the entered credentials, calling the register use
 * case and routing the outcome to the view, the router or an error. submitRegistration is the
 * entry point: the validator's verdict leads either to a field error or to registerUser.
 * registerUser picks e-mail or phone from the username, and a phone success goes through
 * navigateIfValid to the code screen. resendCode and onNumberEntered reach the same screen for a
 * phone number, and resendCode asks the number checker first. The router is nullable, so
 * navigation and exit do nothing when it is absent.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.RegisterException
import ru.fenroria.news.lib.authorization.presentation.view.RegistrationFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.CredentialsValidator
import unnamed.EventBus
import unnamed.LoginResult
import unnamed.LoginType
import unnamed.PhoneNumberChecker
import unnamed.RegisterUseCase as RegisterInteractor
import unnamed.RegisterParams
import unnamed.Router
import unnamed.Screens
import unnamed.rules
import unnamed.registrationCode

@InjectViewState
class RegistrationFragmentPresenter(
    private val router: Router?,
    private val registerInteractor: RegisterInteractor,
    private val resendCodeInteractor: PhoneNumberChecker,
    private val validator: CredentialsValidator
) : BasePresenter<RegistrationFragmentView>() {

    /**
     * Guards resendCode against overlapping requests; it is reset when a check finishes,
     * whether it succeeds or fails.
     */
    private var inProgress: Boolean = false

    /**
     * This is the shared exit to the code-entry screen. The number is validated again here, so a
     * phone number the backend accepted still ends in a field error, not navigation, if the
     * validator rejects it.
     */
    private fun navigateIfValid(number: String) {
        if (validator.isValidNumber(number)) {
            router?.navigateTo(Screens.registrationCode(number))
        } else {
            viewState.showWrongNumberFieldError()
        }
    }

    /**
     * Loading is switched on before the request and off in both callbacks. The spinner is
     * therefore cleared on success, on a false result and on an error.
     */
    private fun registerUser(username: String, password: String) {
        viewState.showLoading(true)
        // A username containing '@' is treated as an e-mail address
        val type = if (username.contains('@')) {
            LoginType.Email
        } else {
            LoginType.Phone
        }
        addToComposite(
            registerInteractor
                .register(RegisterParams(username, password))
                .subscribe({ isSuccessful ->
                    viewState.showLoading(false)
                    // An e-mail success shows the success message with the username, and a phone
                    // success moves on to the code screen. A false result of either type becomes a
                    // RegisterException.
                    if (isSuccessful && type == LoginType.Email) {
                        viewState.showSuccessRegistration(username)
                    } else if (isSuccessful && type == LoginType.Phone) {
                        navigateIfValid(username)
                    } else {
                        viewState.showError(RegisterException())
                    }
                    // The attempt is logged after the view update for every result reaching this
                    // callback, including false ones.
                    EventBus.logRegistration(type, isSuccessful)
                }, {
                    viewState.showLoading(false)
                    viewState.showError(it)
                    // A thrown error is logged as a failed attempt of the same type.
                    EventBus.logRegistration(type, false)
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

    /**
     * The number is validated before the request, and the checker's answer decides whether to
     * navigate.
     */
    fun resendCode(number: String) {
        if (inProgress) {
            return
        }
        if (!validator.isValidNumber(number)) {
            viewState.showWrongNumberFieldError()
            return
        }
        // The flag is raised only after validation passes, so a rejected number never blocks later
        // attempts.
        inProgress = true
        viewState.showLoading(true)
        addToComposite(resendCodeInteractor.checkNumber(number)
            .subscribe({
                inProgress = false
                viewState.showLoading(false)
                // A false check result only hides the loading state, and no error is shown.
                if (it) {
                    navigateIfValid(number)
                }
            }, {
                inProgress = false
                viewState.showLoading(false)
                viewState.showError(it)
            }))
    }

    fun onNumberEntered(number: String) {
        navigateIfValid(number)
    }

    fun submitRegistration(
        username: String,
        password: String,
        confirmation: String
    ) {
        // The validator's verdict selects exactly one reaction. SUCCESS starts the network
        // registration, each listed failure shows its matching field error, and any other result
        // falls to the empty branch and changes nothing.
        when (validator.validateRegistration(
            username,
            password,
            confirmation
        )) {
            LoginResult.SUCCESS -> registerUser(username, password)
            LoginResult.WRONG_LOGIN -> viewState.showWrongNicknameError()
            LoginResult.NO_LOGIN -> viewState.showEmptyNicknameFieldError()
            LoginResult.NO_PASS -> viewState.showEmptyPassFieldError()
            LoginResult.PASS_DONT_MATCH -> viewState.showPassDontMatchFieldError()
            LoginResult.SHORT_PASS -> viewState.showShortPassFieldError()
            LoginResult.WRONG_NUMBER -> viewState.showWrongNumberFieldError()
            else -> {}
        }
    }

    fun openRules() {
        router?.navigateTo(Screens.rules())
    }

    fun close() {
        router?.exit()
    }
}
