/*
 * Runs the screen for complaining about a comment. newInstance stores the comment and record ids
 * in the arguments, and createPresenter reads them back together with the navigator and the
 * injected collaborators. onAttach resolves the navigator and onCreate injects the fields before
 * super.onCreate, so both are ready when the presenter is built. The user picks a reason, types
 * text that is forwarded on every edit, and taps send, which disables the button. The presenter
 * then calls showReasonError, showComplainEmptyError, showError or showSuccess; each error
 * callback enables the button again. Back, toolbar home and the success dialog all go through
 * presenter.onBackPressed.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.comments.R
import ru.fenroria.news.lib.comments.presentation.presenter.CommentComplainFragmentPresenter
import ru.fenroria.news.lib.comments.presentation.view.CommentComplainFragmentView
import unnamed.AuthFacade
import unnamed.Availability
import unnamed.BaseFragment
import unnamed.CommentsInteractor
import unnamed.ComponentLocator
import unnamed.LayoutProvider
import unnamed.NamedCode
import unnamed.NavigationProvider
import unnamed.navigator
import unnamed.PreferencesFacade
import unnamed.Router
import unnamed.setVisible

class CommentComplainFragment : BaseFragment(), CommentComplainFragmentView, LayoutProvider,
    Availability {

    @Inject
    lateinit var commentComplainReasonsInteractor: CommentsInteractor

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    @Inject
    lateinit var authFacade: AuthFacade

    @InjectPresenter
    lateinit var presenter: CommentComplainFragmentPresenter

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_comment_complain

    private var navigator: Router? = null

    private var reasonsSpinner: Spinner? = null

    private var errorView: TextView? = null

    private var complainField: TextInputEditText? = null

    private var complainLayout: TextInputLayout? = null

    private var sendButton: MaterialButton? = null

    private var rulesButton: MaterialButton? = null

    private var errorText: TextView? = null

    private var progressBar: ProgressBar? = null

    companion object Factory {
        /**
         * The argument keys must match the ones createPresenter reads, or the presenter gets 0 for
         * both ids.
         */
        fun newInstance(commentId: Long, recordId: Long): CommentComplainFragment {
            val fragment = CommentComplainFragment()
            val args = Bundle()
            args.putLong("extra_comment_id", commentId)
            args.putLong("extra_record_id", recordId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.send_complain)
        (this.activity as AppCompatActivity).setSupportActionBar(toolbar)
        (this.activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @ProvidePresenter
    fun createPresenter(): CommentComplainFragmentPresenter {
        // A missing arguments bundle gives 0 for both ids instead of failing.
        val commentId = arguments?.getLong("extra_comment_id") ?: 0L
        val recordId = arguments?.getLong("extra_record_id") ?: 0L
        return CommentComplainFragmentPresenter(
            commentId,
            recordId,
            navigator,
            preferencesFacade.sourceType(),
            authFacade,
            commentComplainReasonsInteractor
        )
    }

    /**
     * Enables send again, since onSendClicked disabled it while the presenter checked the input.
     */
    override fun showReasonError(visible: Boolean) {
        sendButton!!.isEnabled = true
        errorView?.setVisible(visible)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity takes precedence over the parent fragment. If neither provides
        // navigation, navigator stays null and createPresenter passes null on.
        if (context is NavigationProvider) {
            this.navigator = (context).navigator
        } else if (parentFragment is NavigationProvider) {
            this.navigator = (parentFragment as NavigationProvider).navigator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component injects the lateinit fields here, before super.onCreate. createPresenter
        // reads preferencesFacade, authFacade and the interactor, and would throw if they were not
        // set yet.
        activity?.let { activity ->
            ComponentLocator.componentFor(activity)?.also {
                it.showComplain(this)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The presenter's onBackPressed result becomes the "handled" flag returned to the menu
            // system.
            isAvailable()
        } else super.onOptionsItemSelected(item)
    }

    private fun onSendClicked(v: View) {
        // Disabling blocks repeated sends. Every error callback enables the button again, but
        // showSuccess does not, so after success it stays off until the dialog closes the screen.
        sendButton!!.isEnabled = false
        presenter.onSendClicked()
    }

    private fun onRulesClicked(v: View) {
        presenter.openRules()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reasonsSpinner = view.findViewById(R.id.spinnerReasons)
        errorView = view.findViewById(R.id.spinnerErrorView)
        complainField = view.findViewById(R.id.fieldTextComplain)
        complainLayout = view.findViewById(R.id.textComplain)
        sendButton = view.findViewById(R.id.sendComplainButton)
        rulesButton = view.findViewById(R.id.commentRules)
        errorText = view.findViewById(R.id.errorText)
        progressBar = view.findViewById(R.id.progressBar)
        setupToolbar(view)
        // Spinner positions match the order of the list given to showReasons, so picking position
        // 2 sends index 2 to the presenter. Any real pick also hides the reason error.
        reasonsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // the first entry is skipped
                if (position != 0) {
                    presenter.onReasonSelected(position)
                    errorView?.setVisible(false)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                errorView?.setVisible(false)
            }
        }
        sendButton!!.setOnClickListener(this::onSendClicked)
        rulesButton?.setOnClickListener(this::onRulesClicked)
        complainField!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The field error is cleared only once the text is longer than 2 characters: "ab"
                // keeps it and "abc" clears it. The text, even when empty, is forwarded on every
                // change.
                if (s!!.length > 2) {
                    complainLayout?.error = null
                }
                presenter.setCommentText(s.toString())
            }
        })
    }

    override fun showReasons(reasons: List<NamedCode>) {
        // Only the names are shown. The position the user picks is the only link back to the
        // NamedCode entries.
        val adapter =
            ArrayAdapter<String>(
                requireActivity(),
                android.R.layout.simple_spinner_item, reasons.map { it.name })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        reasonsSpinner!!.adapter = adapter
    }

    override fun showError(t: Throwable) {
        sendButton!!.isEnabled = true
        errorText?.text = t.localizedMessage
        errorText?.setVisible(true)
    }

    override fun showLoading(show: Boolean) {
        // Each change in loading state hides any earlier error message.
        errorText?.setVisible(false)
        progressBar?.setVisible(show)
    }

    override fun showComplainEmptyError() {
        sendButton!!.isEnabled = true
        complainLayout!!.error = resources.getString(R.string.empty_field)
    }

    override fun showError(errorMessage: String) {
        sendButton!!.isEnabled = true
        errorText?.text = errorMessage
        errorText?.setVisible(true)
    }

    override fun isAvailable(): Boolean = presenter.onBackPressed()

    override fun showSuccess() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(resources.getString(R.string.send_complain_success))
        // OK closes the screen through the same presenter back path as the toolbar home button.
        builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ -> isAvailable() }
        val alertDialog = builder.create()
        alertDialog.show()
    }
}
