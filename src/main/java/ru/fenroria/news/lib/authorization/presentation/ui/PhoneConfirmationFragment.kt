/*
 * Confirms a phone registration: the single code field is sent to
 * PhoneConfirmationFragmentPresenter. The presenter answers through the view methods below with
 * progress, a field error, a mapped error text or success. The router from onAttach and the
 * confirmInteractor from the Dagger component must both be set before Moxy calls createPresenter,
 * since both go into its constructor.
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
import ru.fenroria.news.lib.authorization.domain.exception.WrongCodeException
import ru.fenroria.news.lib.authorization.presentation.presenter.PhoneConfirmationFragmentPresenter
import ru.fenroria.news.lib.authorization.presentation.view.PhoneConfirmationFragmentView
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import unnamed.AuthorizationComponentHolder
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.ConfirmInteractor
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils

/**
 * Confirms a registration by phone: the user types the code the server sent to the number. On
 * success the log-in screen replaces this one.
 */
class PhoneConfirmationFragment : BaseFragment(), ToolbarHost, BackNavigable, PhoneConfirmationFragmentView {

    /**
     * Router from the activity when it is a NavigationProvider, otherwise from the parent
     * fragment; null if neither provides one.
     */
    private var navigationProvider: Router? = null

    @Inject
    lateinit var confirmInteractor: ConfirmInteractor

    @InjectPresenter
    lateinit var presenter: PhoneConfirmationFragmentPresenter

    private var codeLayout: TextInputLayout? = null
    private var numberText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var errorText: TextView? = null

    override fun getLayoutRes(): Int = R.layout.fragment_phone_confirmation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationProvider) {
            navigationProvider = context.getRouter()
        } else if (parentFragment is NavigationProvider) {
            navigationProvider = (parentFragment as NavigationProvider).getRouter()
        }
    }

    /**
     * The component injects confirmInteractor here, ahead of super.onCreate, because
     * createPresenter reads that lateinit field. If the activity or component is absent, the field
     * stays unset and reading it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { AuthorizationComponentHolder.getComponent(it)?.showPhoneConfirmation(this) }
        super.onCreate(savedInstanceState)
    }

    /**
     * Uses the number saved by newInstance. Without arguments requireArguments throws; without the
     * key the presenter gets an empty string.
     */
    @ProvidePresenter
    fun createPresenter(): PhoneConfirmationFragmentPresenter =
        PhoneConfirmationFragmentPresenter(requireArguments().getString(ARG_NUMBER).orEmpty(), navigationProvider, confirmInteractor)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            title = getString(R.string.confirmation_title)
            setNavigationOnClickListener { presenter.goBack() }
        }
        codeLayout = view.findViewById(R.id.code)
        numberText = view.findViewById(R.id.numberText)
        progressBar = view.findViewById(R.id.progressBar)
        errorText = view.findViewById(R.id.errorText)
        // Old errors are wiped before each attempt. The code is trimmed, so leading or trailing
        // spaces do not reach the presenter.
        view.findViewById<MaterialButton>(R.id.confirmButton)!!.setOnClickListener {
            codeLayout?.error = null
            errorText?.text = ""
            presenter.confirmCode(codeLayout?.editText?.text?.toString().orEmpty().trim())
            ViewUtils.hideKeyboard(this)
        }
    }

    /**
     * The toast needs an attached context and is skipped without one; the move to log-in happens
     * either way.
     */
    override fun showSuccessConfirmation() {
        context?.let { Toast.makeText(it, R.string.confirmation_success, Toast.LENGTH_SHORT).show() }
        presenter.openLogin()
    }

    override fun showLoading(loading: Boolean) {
        ViewUtils.show(progressBar, loading)
    }

    override fun setNumber(number: String) {
        numberText?.text = getString(R.string.code_sent_to, number)
    }

    /**
     * A wrong code and a lost connection get their own texts; every other error, whatever its
     * type, shows the generic error_register text.
     */
    override fun showError(error: Throwable) {
        errorText?.text = when (error) {
            is WrongCodeException -> getString(R.string.wrong_code)
            is NoInternetConnectionException -> getString(R.string.network_error)
            else -> getString(R.string.error_register)
        }
    }

    override fun showEmptyCodeFieldError() {
        codeLayout?.error = getString(R.string.code_required)
    }

    /**
     * Returns the presenter's decision on whether the back press was handled.
     */
    override fun onBackPressed(): Boolean = presenter.goBack()

    companion object {
        private const val ARG_NUMBER = "number"

        fun newInstance(number: String) = PhoneConfirmationFragment().apply {
            arguments = Bundle().apply { putString(ARG_NUMBER, number) }
        }
    }
}
