/*
 * Shows the registration form and forwards what the user enters to a Moxy presenter, which answers
 * through the view methods below. The router is found in onAttach and the dependencies are
 * requested in onCreate, and createPresenter hands both to the presenter, so those steps must come
 * first. Button clicks read the three fields and call the presenter; its replies set field errors,
 * a snackbar, the progress bar or a success dialog. While started, the fragment hides the bottom
 * navigation bar and switches the window to resize for the keyboard, undoing both in onStop.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.authorization.R
import ru.fenroria.news.lib.authorization.domain.exception.ApiMessageException
import ru.fenroria.news.lib.authorization.domain.exception.UserAlreadyExistsException
import ru.fenroria.news.lib.authorization.presentation.presenter.RegistrationFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.RegistrationFragmentView
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException

import unnamed.AuthorizationComponentHolder
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.BottomNavigationController
import unnamed.NavigationProvider
import unnamed.PhoneNumberChecker
import unnamed.RegisterUseCase as RegisterInteractor
import unnamed.CredentialsValidator as RegistrationValidator
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils

class RegistrationFragment : BaseFragment(), ToolbarHost, BackNavigable,
    RegistrationFragmentView {
    /**
     * Router taken from the activity or the parent fragment; it stays null if neither is a
     * NavigationProvider and is then passed to the presenter as null.
     */
    private var navigationProvider: Router? = null
    @Inject
    lateinit var registerInteractor: RegisterInteractor
    @Inject
    lateinit var validator: RegistrationValidator
    @Inject
    lateinit var resendCodeInteractor: PhoneNumberChecker
    /**
     * Nullable, so the bar calls in onStart and onStop are skipped while it is null.
     */
    @Inject
    @JvmField
    var bottomNavigationController: BottomNavigationController? = null
    /**
     * These views are looked up in onViewCreated; until then they are null and every ?. call on
     * them does nothing.
     */
    private var usernameLayout: TextInputLayout? = null
    private var passwordLayout: TextInputLayout? = null
    private var passwordAgainLayout: TextInputLayout? = null
    private var infoButton: ImageView? = null
    private var alreadyGotCodeButton: MaterialButton? = null
    private var didntGetCodeButton: MaterialButton? = null
    private var progressBar: ProgressBar? = null
    private var viewBottom: CoordinatorLayout? = null
    /**
     * Set by the generated presenters binder, which builds the presenter through createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: RegistrationFragmentPresenter

    override fun getLayoutRes(): Int = R.layout.fragment_registration

    /**
     * The activity is checked first, and a parent fragment is used only when the activity is not a
     * NavigationProvider. This runs before onCreate, so the router is already set when
     * createPresenter reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationProvider) {
            navigationProvider = context.getRouter()
        } else if (parentFragment != null && parentFragment is NavigationProvider) {
            navigationProvider = (parentFragment as NavigationProvider).getRouter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component call comes before super.onCreate because createPresenter reads the
        // lateinit fields, which throw if still unset when the presenter is made.
        activity?.let { AuthorizationComponentHolder.getComponent(it)?.showRegistration(this) }
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun createPresenter(): RegistrationFragmentPresenter = RegistrationFragmentPresenter(navigationProvider, registerInteractor, resendCodeInteractor, validator)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like a back press,
        // returning the presenter's answer.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        viewBottom = view.findViewById(R.id.viewBottom)
        setupToolbar(view)
        bindButtons(view)
        addTextWatchers(view)
    }

    private fun bindButtons(view: View) {
        val registerButton = view.findViewById<MaterialButton>(R.id.registerButton)!!
        usernameLayout = view.findViewById(R.id.username)
        passwordLayout = view.findViewById(R.id.password)
        passwordAgainLayout = view.findViewById(R.id.passwordAgain)
        infoButton = view.findViewById(R.id.infoButton)
        alreadyGotCodeButton = view.findViewById(R.id.alreadyGotCodeButton)
        didntGetCodeButton = view.findViewById(R.id.didntGetCodeButton)
        // Clears the old username and password errors, then hands the values to the presenter,
        // which picks the show...Error method to call. Only the username is trimmed, so "  alice "
        // becomes "alice" while passwords keep their spaces. If a layout or its edit text is null,
        // toString on the null gives the text "null".
        registerButton.setOnClickListener {
            usernameLayout?.error = ""
            passwordLayout?.error = ""
            val username = usernameLayout?.editText?.text.toString().trim()
            val password = passwordLayout?.editText?.text.toString()
            val passwordAgain = passwordAgainLayout?.editText?.text.toString()
            presenter.submitRegistration(username, password, passwordAgain)
            ViewUtils.hideKeyboard(this)
        }
        infoButton?.setOnClickListener { presenter.openRules() }
        // Both code buttons send the same trimmed username text as the number.
        alreadyGotCodeButton?.setOnClickListener { presenter.onNumberEntered(usernameLayout?.editText?.text.toString().trim()) }
        didntGetCodeButton?.setOnClickListener{ presenter.resendCode(usernameLayout?.editText?.text.toString().trim()) }
    }

    /**
     * Each watcher clears only its own layout's error on the first keystroke, so a message set by
     * the presenter stays until that field is edited.
     */
    private fun addTextWatchers(view: View) {
        val usernameTextView = view.findViewById<TextInputEditText>(R.id.field_username)!!
        val passwordTextView = view.findViewById<TextInputEditText>(R.id.field_password)!!
        val passwordAgainTextView = view.findViewById<TextInputEditText>(R.id.field_password_again)!!
        usernameTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                usernameLayout?.error = ""
            }
        })
        passwordTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                passwordLayout?.error = ""
            }
        })
        passwordAgainTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                passwordAgainLayout?.error = ""
            }
        })
    }

    private fun setupToolbar(view: View) {
        // Needed for onOptionsItemSelected to receive the up arrow. The casts below throw if the
        // host activity is not an AppCompatActivity.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.registration)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun showLoading(show: Boolean) {
        progressBar?.let { ViewUtils.show(it, show) }
    }

    override fun showError(error: Throwable) {
        viewBottom?.let {
            // Known exceptions map to fixed strings, an ApiMessageException shows its own message,
            // and anything else gets the generic registration error.
            val errorText = when (error) {
                is UserAlreadyExistsException -> getString(R.string.user_already_exists)
                is NoInternetConnectionException -> getString(R.string.network_error)
                is ApiMessageException -> error.message!!
                else -> getString(R.string.error_register)
            }

            // Shown for 8000 ms, with the text view allowed up to 8 lines.
            val snackbar = Snackbar.make(it, errorText, 8000).apply{
                val snackbarView = this.view
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
                textView?.maxLines = 8
            }
            snackbar.show()
        }
    }

    /**
     * Window mode read in onStart; it falls back to 0 if there was no activity or window at that
     * time.
     */
    private var savedSoftInputMode: Int = 0

    override fun onStart() {
        super.onStart()
        bottomNavigationController?.setBarVisible(false)
        // The previous mode is restored in onStop
        savedSoftInputMode = this@RegistrationFragment.activity?.window?.attributes?.softInputMode ?: 0
        this@RegistrationFragment.activity?.let{
            // ADJUST_RESIZE shrinks the window content above the soft keyboard while this screen
            // is started.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Reverses onStart: the saved mode goes back, the keyboard is hidden and the bottom bar
     * reappears.
     */
    override fun onStop() {
        super.onStop()
        this@RegistrationFragment.activity?.let {
            it.window?.setSoftInputMode(savedSoftInputMode)
        }
        ViewUtils.hideKeyboard(this)
        bottomNavigationController?.setBarVisible(true)
    }

    /**
     * Returns whatever the presenter decides for the back press.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBack()
    }

    /**
     * These error methods are called by the presenter after it checks the input; each puts a
     * message under one field until typing there clears it.
     */
    override fun showEmptyNicknameFieldError() {
        usernameLayout?.error = getString(R.string.username_required)
    }

    override fun showEmptyPassFieldError() {
        passwordLayout?.error = getString(R.string.password_required)
    }

    override fun showWrongNumberFieldError() {
        usernameLayout?.error = getString(R.string.wrong_number)
    }

    override fun showWrongNicknameError() {
        usernameLayout?.error = getString(R.string.correct_username_required)
    }

    override fun showPassDontMatchFieldError() {
        passwordAgainLayout?.error = getString(R.string.pass_dont_match)
    }

    override fun showShortPassFieldError() {
        passwordAgainLayout?.error = getString(R.string.short_pass)
    }

    /**
     * The email is used as the dialog title, and pressing OK calls presenter.close().
     */
    override fun showSuccessRegistration(email: String) {
        context?.let {
            val alertDialogBuilder = AlertDialog.Builder(it).apply {
                setMessage(getString(R.string.email_sent))
                this.setTitle(email)
                setPositiveButton(R.string.ok) { dialog, which ->
                    presenter.close()
                }
            }
            alertDialogBuilder.create().show()
        }
    }

    companion object {
        fun newInstance() = RegistrationFragment()
    }
}
