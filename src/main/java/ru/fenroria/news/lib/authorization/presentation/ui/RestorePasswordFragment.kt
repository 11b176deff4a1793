/*
 * Asks for a login and passes it, trimmed, to RestorePasswordFragmentPresenter, which also
 * receives the injected CredentialsValidator and RestorePasswordInteractor. The presenter answers
 * through the view methods below with field errors, progress, a mapped error text or a dialog. The
 * router found in onAttach and both injected fields must be in place before Moxy calls
 * createPresenter. The OK button of the e-mail dialog hands control back to the presenter through
 * close.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.authorization.R
import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.UserNotExistsException
import ru.fenroria.news.lib.authorization.presentation.presenter.RestorePasswordFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.RestorePasswordFragmentView
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import unnamed.AuthorizationComponentHolder
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.CredentialsValidator
import unnamed.NavigationProvider
import unnamed.RestorePasswordInteractor
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils

/**
 * Restores a forgotten password: the user gives the login; a phone number gets a code (and the
 * change-password screen opens), an e-mail gets a link.
 */
class RestorePasswordFragment : BaseFragment(), ToolbarHost, BackNavigable, RestorePasswordFragmentView {

    /**
     * Router taken from the activity or else the parent fragment; null when neither is a
     * NavigationProvider.
     */
    private var navigationProvider: Router? = null

    @Inject
    lateinit var restorePasswordInteractor: RestorePasswordInteractor

    @Inject
    lateinit var validator: CredentialsValidator

    @InjectPresenter
    lateinit var presenter: RestorePasswordFragmentPresenter

    private var usernameLayout: TextInputLayout? = null
    private var progressBar: ProgressBar? = null
    private var errorText: TextView? = null

    override fun getLayoutRes(): Int = R.layout.fragment_restore_password

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationProvider) {
            navigationProvider = context.getRouter()
        } else if (parentFragment is NavigationProvider) {
            navigationProvider = (parentFragment as NavigationProvider).getRouter()
        }
    }

    /**
     * Both lateinit fields are filled here, before super.onCreate, since createPresenter reads
     * them. Without an activity or component they stay unset, and reading them throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { AuthorizationComponentHolder.getComponent(it)?.showRestorePassword(this) }
        super.onCreate(savedInstanceState)
    }

    /**
     * Takes no arguments; the login reaches the presenter only through submitUsername.
     */
    @ProvidePresenter
    fun createPresenter(): RestorePasswordFragmentPresenter =
        RestorePasswordFragmentPresenter(navigationProvider, restorePasswordInteractor, validator)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            title = getString(R.string.restore_password_title)
            setNavigationOnClickListener { presenter.onBack() }
        }
        usernameLayout = view.findViewById(R.id.username)
        progressBar = view.findViewById(R.id.progressBar)
        errorText = view.findViewById(R.id.errorText)
        // Clears errors from the last attempt, sends the trimmed login, then hides the keyboard.
        view.findViewById<MaterialButton>(R.id.restoreButton)!!.setOnClickListener {
            usernameLayout?.error = null
            errorText?.text = ""
            presenter.submitUsername(usernameLayout?.editText?.text?.toString().orEmpty().trim())
            ViewUtils.hideKeyboard(this)
        }
    }

    /**
     * Three different field errors share usernameLayout, so each call replaces whichever one is
     * shown.
     */
    override fun showWrongNumberFieldError() {
        usernameLayout?.error = getString(R.string.wrong_number)
    }

    override fun showSomethingWentWrong() {
        errorText?.text = getString(R.string.error_restore)
    }

    /**
     * Shown only while a context is attached. The login becomes the dialog title, and OK hands
     * control to presenter.close.
     */
    override fun showEmailSentDialog(login: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(login)
                .setMessage(R.string.restore_email_sent)
                .setPositiveButton(R.string.ok) { _, _ -> presenter.close() }
                .create()
                .show()
        }
    }

    /**
     * ApiMessageException shows its own message, or a blank one if it has none. Anything not
     * matched falls back to error_restore, the same text showSomethingWentWrong sets.
     */
    override fun showError(error: Throwable) {
        errorText?.text = when (error) {
            is UserNotExistsException -> getString(R.string.user_not_exists)
            is ApiMessageException -> error.message.orEmpty()
            is NoInternetConnectionException -> getString(R.string.network_error)
            else -> getString(R.string.error_restore)
        }
    }

    override fun showLoading(loading: Boolean) {
        ViewUtils.show(progressBar, loading)
    }

    override fun showIncorrectUsernameFieldError() {
        usernameLayout?.error = getString(R.string.correct_username_required)
    }

    override fun showEmptyUsernameFieldError() {
        usernameLayout?.error = getString(R.string.username_required)
    }

    /**
     * System back and toolbar navigation both end in presenter.onBack.
     */
    override fun onBackPressed(): Boolean = presenter.onBack()

    /**
     * Nothing needs passing, so the instance carries no arguments bundle.
     */
    companion object {
        fun newInstance() = RestorePasswordFragment()
    }
}
