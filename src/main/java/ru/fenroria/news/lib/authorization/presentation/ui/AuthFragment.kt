/*
 * Collects a login and password, hands them to AuthFragmentPresenter and renders what it reports
 * back: loading, field errors, a mapped error text or success. createPresenter needs both the
 * router found in onAttach and the injected interactor, so both must be in place before Moxy asks
 * for the presenter. Toolbar navigation, success and back all go through the presenter, which
 * closes or navigates with that router.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.authorization.R
import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.AuthorizationRequiredException
import ru.fenroria.news.lib.authorization.domain.exception.UserBlockedException
import ru.fenroria.news.lib.authorization.domain.exception.UserNotExistsException
import ru.fenroria.news.lib.authorization.domain.exception.WrongCredentialsException
import ru.fenroria.news.lib.authorization.presentation.presenter.AuthFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.AuthFragmentView
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import unnamed.AuthParams
import unnamed.AuthorizationComponentHolder
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.LogInInteractor
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils

/**
 * The log-in screen: a login (phone number or e-mail) and a password, with links to registration
 * and password restore. Built by AuthScreens.authScreen and injected by ComponentInterface.showAuth;
 * on success it closes and the screen that opened it sees the user signed in.
 */
class AuthFragment : BaseFragment(), ToolbarHost, BackNavigable, AuthFragmentView {

    /**
     * Null when neither the activity nor the parent fragment is a NavigationProvider, and the
     * presenter then receives null.
     */
    private var navigationProvider: Router? = null

    @Inject
    lateinit var logInInteractor: LogInInteractor

    @InjectPresenter
    lateinit var presenter: AuthFragmentPresenter

    private var usernameLayout: TextInputLayout? = null
    private var passwordLayout: TextInputLayout? = null
    private var progressBar: ProgressBar? = null
    private var errorText: TextView? = null

    override fun getLayoutRes(): Int = R.layout.fragment_auth

    /**
     * onAttach runs before onCreate, so the router is known by the time createPresenter is called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // As in RegistrationFragment: the activity's router first, then the parent fragment's.
        if (context is NavigationProvider) {
            navigationProvider = context.getRouter()
        } else if (parentFragment is NavigationProvider) {
            navigationProvider = (parentFragment as NavigationProvider).getRouter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate: Moxy creates the presenter there from the interactor.
        activity?.let { AuthorizationComponentHolder.getComponent(it)?.showAuth(this) }
        super.onCreate(savedInstanceState)
    }

    /**
     * Moxy calls this only when it has no presenter for this fragment, so after a configuration
     * change the earlier presenter is kept together with the router it captured.
     */
    @ProvidePresenter
    fun createPresenter(): AuthFragmentPresenter = AuthFragmentPresenter(navigationProvider, logInInteractor)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar may be absent from the layout. When present, its back arrow closes through
        // the presenter, the same way success does.
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            title = getString(R.string.auth_title)
            setNavigationOnClickListener { presenter.close() }
        }
        usernameLayout = view.findViewById(R.id.username)
        passwordLayout = view.findViewById(R.id.password)
        progressBar = view.findViewById(R.id.progressBar)
        errorText = view.findViewById(R.id.errorText)
        // The previous attempt's field errors and message are cleared first, so only the new
        // attempt's result is shown.
        view.findViewById<MaterialButton>(R.id.loginButton)!!.setOnClickListener {
            usernameLayout?.error = null
            passwordLayout?.error = null
            errorText?.text = ""
            // A missing field becomes an empty string. The login is trimmed, so "  user1 " is sent
            // as "user1", while the password is sent exactly as typed.
            val login = usernameLayout?.editText?.text?.toString().orEmpty().trim()
            val password = passwordLayout?.editText?.text?.toString().orEmpty()
            presenter.logIn(AuthParams(login, password))
            ViewUtils.hideKeyboard(this)
        }
        view.findViewById<MaterialButton>(R.id.registerButton)!!.setOnClickListener { presenter.openRegister() }
        view.findViewById<MaterialButton>(R.id.restorePasswordButton)!!.setOnClickListener { presenter.openRestorePassword() }
    }

    override fun showSuccessLogin() {
        // If the fragment has no context by then, the toast is skipped, but the presenter still
        // closes the screen.
        context?.let { Toast.makeText(it, R.string.auth_success, Toast.LENGTH_SHORT).show() }
        presenter.close()
    }

    override fun showLoading(loading: Boolean) {
        ViewUtils.show(progressBar, loading)
    }

    override fun showError(error: Throwable) {
        // Known domain exceptions get fixed strings, and ApiMessageException shows the server's
        // message, or empty text if it is null. Anything else gets error_auth. Checks run top to
        // bottom, so a subclass listed below its parent would never match.
        errorText?.text = when (error) {
            is WrongCredentialsException -> getString(R.string.wrong_credentials)
            is UserNotExistsException -> getString(R.string.user_not_exists)
            is UserBlockedException -> getString(R.string.user_blocked)
            is AuthorizationRequiredException -> getString(R.string.authorization_required)
            is NoInternetConnectionException -> getString(R.string.network_error)
            is ApiMessageException -> error.message.orEmpty()
            else -> getString(R.string.error_auth)
        }
    }

    /**
     * Cleared again at the start of the next login tap.
     */
    override fun showPassFieldError() {
        passwordLayout?.error = getString(R.string.password_required)
    }

    /**
     * Cleared again at the start of the next login tap.
     */
    override fun showNicknameFieldError() {
        usernameLayout?.error = getString(R.string.username_required)
    }

    /**
     * The presenter's answer tells the host whether this fragment consumed the press.
     */
    override fun onBackPressed(): Boolean = presenter.goBack()

    companion object {
        fun newInstance() = AuthFragment()
    }
}
