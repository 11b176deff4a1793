/*
 * Checks the login form, runs a login through LogInInteractor and reports the outcome to the view
 * and to EventBus. logIn starts the request only when both fields are filled in, and it shows an
 * error for each empty field separately. The inner result and error handlers hide the loading
 * indicator and post the login type with the success flag to EventBus. Navigation goes through the
 * nullable router, so each navigation method does nothing when router is null.
 */
package ru.fenroria.news.lib.authorization.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.AuthException
import ru.fenroria.news.lib.authorization.presentation.view.AuthFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.AuthParams
import unnamed.EventBus
import unnamed.LogInInteractor
import unnamed.LoginType
import unnamed.Router
import unnamed.Screens
import unnamed.restorePassword
import unnamed.register

@InjectViewState
class AuthFragmentPresenter(private val router: Router?, private val logInInteractor: LogInInteractor) :
        BasePresenter<AuthFragmentView>() {

    /**
     * Returns true even when router is null, so the back press always counts as handled.
     */
    fun goBack(): Boolean {
        router?.exit()
        return true
    }

    fun logIn(authParams: AuthParams) {

        // Validation and error display are separate checks. For example, an empty login with
        // password "abc" starts no request and shows only the nickname error, while both fields
        // empty shows both errors.
        if (authParams.login.isNotEmpty() && authParams.password.isNotEmpty()) {

            viewState.showLoading(true)

            val loginType = if (authParams.login.contains('@')) LoginType.Email else LoginType.Phone
            val disposable = logInInteractor
                    .logIn(authParams)
                    .subscribe(LoginResultHandler(loginType), LoginErrorHandler(loginType))

            // The subscription goes to the composite kept by BasePresenter instead of being held
            // here.
            addToComposite(disposable)
        }

        if (authParams.login.isEmpty()) {
            viewState.showNicknameFieldError()
        }

        if (authParams.password.isEmpty()) {
            viewState.showPassFieldError()
        }
    }

    fun openRegister() {
        router?.navigateTo(Screens.register())
    }

    fun openRestorePassword() {
        router?.navigateTo(Screens.restorePassword())
    }

    fun close() {
        router?.exit()
    }

    private inner class LoginResultHandler(private val loginType: LoginType) : (Boolean) -> Unit {
        override fun invoke(loginSuccess: Boolean) {
            viewState.showLoading(false)
            // EventBus is notified before the view changes, on both success and failure.
            EventBus.post(loginType, loginSuccess)
            if (loginSuccess) {
                viewState.showSuccessLogin()
            } else {
                // A false result still counts as a failure, so the view gets an AuthException in
                // place of a success message.
                viewState.showError(AuthException())
            }
        }
    }

    private inner class LoginErrorHandler(private val loginType: LoginType) :
            (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            EventBus.post(loginType, false)
            viewState.showLoading(false)
            viewState.showError(e)
        }
    }
}
