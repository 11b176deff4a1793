/*
 * Lets the reader report a mistake in a piece of article text. The arguments carry a
 * SendMistakeParams that feeds both the presenter and the text shown. The reader's input (mistake
 * type, comment, send) is forwarded to the presenter, which drives the progress bar, the errors
 * and the success message through the view methods. Injection must happen in onCreate before
 * super, because createPresenter reads the injected checker and looks up the router. The system
 * back press and the toolbar's up arrow both go to the presenter.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.SendMistakeFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.SendMistakeFragmentView
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.InjectorLocator
import unnamed.MistakeChecker
import unnamed.MistakeType
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.SendMistakeParams
import unnamed.TextMistake
import unnamed.ViewUtils

/**
 * "Mistake in the text": the reader's selection from an article, the kind of mistake (a typo, or
 * a wrong fact, which needs a comment) and a comment; sending reports it to the editors and
 * closes the screen.
 */
class SendMistakeFragment : BaseFragment(), SendMistakeFragmentView, BackNavigable {

    /**
     * Injected in onCreate. createPresenter reads it, so it must be set before Moxy builds the
     * presenter.
     */
    lateinit var sendMistakeInteractor: MistakeChecker

    @InjectPresenter
    lateinit var presenter: SendMistakeFragmentPresenter

    private var progress: ProgressBar? = null
    private var sendButton: Button? = null
    private var commentView: EditText? = null

    /**
     * Throws if the arguments lack ARG_PARAMS or hold another type there; newInstance stores it.
     */
    private val params: SendMistakeParams
        get() = requireArguments().getSerializable(ARG_PARAMS) as SendMistakeParams

    @ProvidePresenter
    fun createPresenter(): SendMistakeFragmentPresenter {
        val p = params
        // The router is looked up once here, when the presenter is created.
        return SendMistakeFragmentPresenter(p.newsId, p.position, p.text, p.prev, p.next, p.link, p.title, router(), sendMistakeInteractor)
    }

    /** The tab's router (the container the screen is shown in). */
    private fun router(): Router =
        (parentFragment as? NavigationProvider)?.getRouter() ?: (activity as NavigationProvider).getRouter()

    override fun getLayoutRes(): Int = R.layout.fragment_send_mistake

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, where Moxy creates the presenter from the fields.
        activity?.let { InjectorLocator.find(it) }?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's up arrow goes through the presenter, just like the system back press in
        // onBackPressed.
        view.findViewById<Toolbar>(R.id.mistakeToolbar)?.setNavigationOnClickListener { presenter.onBackPressed() }
        progress = view.findViewById(R.id.progressBar)
        sendButton = view.findViewById(R.id.sendMistakeButton)
        commentView = view.findViewById(R.id.mistakeComment)
        // The selected text shows at once from the arguments, and showMistakeData can replace it
        // later.
        view.findViewById<TextView>(R.id.mistakeText)?.text = params.text
        // Every checked id other than mistakeFact counts as a typo, including the -1 that
        // RadioGroup reports when the check is cleared.
        view.findViewById<RadioGroup>(R.id.mistakeTypes)?.setOnCheckedChangeListener { _, checkedId ->
            presenter.setMistakeType(if (checkedId == R.id.mistakeFact) MistakeType.FACT else MistakeType.TYPO)
        }
        commentView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit sends the whole comment to the presenter, so the presenter always holds
            // the latest text.
            override fun afterTextChanged(s: Editable?) = presenter.setComment(s?.toString().orEmpty())
        })
        sendButton?.setOnClickListener { presenter.submit() }
    }

    override fun onDestroyView() {
        // Nulling the views lets them be collected; any later calls do nothing because of the null
        // checks.
        progress = null
        sendButton = null
        commentView = null
        super.onDestroyView()
    }

    /**
     * The presenter decides whether the back press is handled.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun showSendingMistakeProgress(inProgress: Boolean) {
        ViewUtils.setVisible(progress, inProgress)
        // The button is disabled while sending, so a second tap can't send the report again.
        sendButton?.isEnabled = !inProgress
    }

    override fun showSendingMistakeError(error: Throwable) {
        // The error's content isn't shown; the reader sees a fixed message.
        Toast.makeText(requireContext(), R.string.mistake_send_error, Toast.LENGTH_SHORT).show()
    }

    override fun showMistakeData(mistakeData: TextMistake) {
        view?.findViewById<TextView>(R.id.mistakeText)?.text = mistakeData.getText()
    }

    override fun showEmptyDescriptionMistake() {
        // The requirement is shown as an error on the comment field itself.
        commentView?.error = getString(R.string.mistake_comment_required)
    }

    override fun showSuccessMessage() {
        Toast.makeText(requireContext(), R.string.mistake_sent, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_PARAMS = "mistake_params"

        fun newInstance(params: SendMistakeParams): SendMistakeFragment = SendMistakeFragment().apply {
            // The params go in as a Serializable under ARG_PARAMS, which the params property reads
            // back.
            arguments = Bundle().apply { putSerializable(ARG_PARAMS, params) }
        }
    }
}
