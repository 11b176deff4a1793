/*
 * Shows the screen where the user types the code received for a phone number and a new password,
 * and hands both to ChangePasswordFragmentPresenter. The presenter reports back through the view
 * methods below: progress, field errors, a mapped error text or success. The router is found in
 * onAttach and the Dagger component fills changePasswordInteractor in onCreate. Both must be set
 * before Moxy calls createPresenter, because both go into the presenter's constructor.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.authorization.R
import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.WrongCodeException
import ru.fenroria.news.lib.authorization.presentation.presenter.ChangePasswordFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.ChangePasswordFragmentView
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import unnamed.AuthorizationComponentHolder
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.ChangePasswordInteractor
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils

/**
 * Sets a new password for a phone number with the code the server sent to it (the second step of
 * restoring a password). On success the user is sent on to log in.
 */
class ChangePasswordFragment : BaseFragment(), ToolbarHost, BackNavigable, ChangePasswordFragmentView {

    /**
     * Router of the hosting activity or, failing that, the parent fragment. It stays null when
     * neither is a NavigationProvider, and the presenter then receives that null.
     */
    private var navigationProvider: Router? = null

    @Inject
    lateinit var changePasswordInteractor: ChangePasswordInteractor

    @InjectPresenter
    lateinit var presenter: ChangePasswordFragmentPresenter

    private var codeLayout: TextInputLayout? = null
    private var passwordLayout: TextInputLayout? = null
    private var numberText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var errorText: TextView? = null

    override fun getLayoutRes(): Int = R.layout.fragment_change_password

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationProvider) {
            navigationProvider = context.getRouter()
        } else if (parentFragment is NavigationProvider) {
            navigationProvider = (parentFragment as NavigationProvider).getRouter()
        }
    }

    /**
     * Injection must come before super.onCreate because createPresenter reads the lateinit
     * changePasswordInteractor, which throws UninitializedPropertyAccessException if it is unset.
     * With no activity or no component, nothing is injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { AuthorizationComponentHolder.getComponent(it)?.showChangePassword(this) }
        super.onCreate(savedInstanceState)
    }

    /**
     * The number comes from the arguments written by newInstance. requireArguments throws
     * IllegalStateException if the fragment was built without them, and a missing key gives an
     * empty string.
     */
    @ProvidePresenter
    fun createPresenter(): ChangePasswordFragmentPresenter =
        ChangePasswordFragmentPresenter(requireArguments().getString(ARG_NUMBER).orEmpty(), navigationProvider, changePasswordInteractor)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            title = getString(R.string.change_password_title)
            setNavigationOnClickListener { presenter.goBack() }
        }
        codeLayout = view.findViewById(R.id.code)
        passwordLayout = view.findViewById(R.id.password)
        numberText = view.findViewById(R.id.numberText)
        progressBar = view.findViewById(R.id.progressBar)
        errorText = view.findViewById(R.id.errorText)
        // Clears the previous field and general errors first, so only the answer to this attempt
        // stays visible. The code is trimmed, but the password is passed exactly as typed, spaces
        // included.
        view.findViewById<MaterialButton>(R.id.changePasswordButton)!!.setOnClickListener {
            codeLayout?.error = null
            passwordLayout?.error = null
            errorText?.text = ""
            presenter.changePassword(
                codeLayout?.editText?.text?.toString().orEmpty().trim(),
                passwordLayout?.editText?.text?.toString().orEmpty()
            )
            ViewUtils.hideKeyboard(this)
        }
    }

    /**
     * The success text goes into errorText, and then the presenter moves on to the log-in screen.
     */
    override fun showSuccessPasswordChange() {
        errorText?.text = getString(R.string.password_changed)
        presenter.openLogin()
    }

    override fun showLoading(loading: Boolean) {
        ViewUtils.show(progressBar, loading)
    }

    override fun setNumber(number: String) {
        numberText?.text = getString(R.string.code_sent_to, number)
    }

    /**
     * Picks the message by exception type: a wrong-code text, the server's own text for
     * ApiMessageException (blank when it carries none), a network text, or a generic fallback for
     * anything else.
     */
    override fun showError(error: Throwable) {
        errorText?.text = when (error) {
            is WrongCodeException -> getString(R.string.wrong_code)
            is ApiMessageException -> error.message.orEmpty()
            is NoInternetConnectionException -> getString(R.string.network_error)
            else -> getString(R.string.error_register)
        }
    }

    override fun showEmptyCodeFieldError() {
        codeLayout?.error = getString(R.string.code_required)
    }

    override fun showEmptyPasswordFieldError() {
        passwordLayout?.error = getString(R.string.password_required)
    }

    override fun showShortPasswordFieldError() {
        passwordLayout?.error = getString(R.string.short_pass)
    }

    /**
     * Back is handled by the presenter, and its result tells the host whether the press was
     * consumed.
     */
    override fun onBackPressed(): Boolean = presenter.goBack()

    companion object {
        private const val ARG_NUMBER = "number"

        // This is the only way the number reaches createPresenter, which reads it back under
        // ARG_NUMBER.
        fun newInstance(number: String) = ChangePasswordFragment().apply {
            arguments = Bundle().apply { putString(ARG_NUMBER, number) }
        }
    }
}
