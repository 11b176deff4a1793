/*
 * Builds the answer screen. Every keystroke in the name and text fields, and every tap on the
 * anonymous box, goes to AnswerCommentFragmentPresenter as a draft change, and the presenter
 * redraws the form through showAnswerData. The presenter is built from the two ids in the
 * arguments, the router found in onAttach and five injected collaborators, so attach and injection
 * must both happen before super.onCreate. Sending shows progress and disables the button until the
 * presenter reports the outcome, and the up arrow asks the presenter to save the draft.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.comments.R
import ru.fenroria.news.lib.comments.presentation.presenter.AnswerCommentFragmentPresenter
import ru.fenroria.news.lib.comments.presentation.view.AnswerCommentFragmentView
import unnamed.AuthFacade
import unnamed.Availability
import unnamed.BaseFragment
import unnamed.CommentAnswer
import unnamed.CommentsWeatherInteractor
import unnamed.ComponentLocator
import unnamed.LayoutProvider
import unnamed.NavigationProvider
import unnamed.navigator
import unnamed.ProfileFacade
import unnamed.Router
import unnamed.SaveCommentAnswerInteractor
import unnamed.SendCommentAnswerInteractor
import javax.inject.Inject

/**
 * Writes an answer to comment [commentId] of record [recordId] (a new comment when commentId is 0).
 * A signed-in user posts under the profile's name unless "anonymous" is ticked; the name field is
 * shown for anonymous posts. The draft is kept when the screen is left (CommentsComponent.showAnswer
 * injects the interactors).
 */
class AnswerCommentFragment : BaseFragment(), AnswerCommentFragmentView, LayoutProvider, Availability {

    /**
     * Passed to the presenter as its first interactor, ahead of the save and send interactors that
     * follow.
     */
    @Inject
    lateinit var getCommentAnswerInteractor: CommentsWeatherInteractor

    @Inject
    lateinit var saveCommentAnswerInteractor: SaveCommentAnswerInteractor

    @Inject
    lateinit var sendCommentAnswerInteractor: SendCommentAnswerInteractor

    @Inject
    lateinit var authFacade: AuthFacade

    @Inject
    lateinit var profileFacade: ProfileFacade

    @InjectPresenter
    lateinit var presenter: AnswerCommentFragmentPresenter

    /**
     * Router from the activity, else from the parent fragment. It stays null if neither is a
     * NavigationProvider, and the presenter then receives null.
     */
    private var navigator: Router? = null

    private var nameLayout: TextInputLayout? = null
    private var nameField: TextInputEditText? = null
    private var anonymousBox: CheckBox? = null
    private var textLayout: TextInputLayout? = null
    private var textField: TextInputEditText? = null
    private var sendButton: MaterialButton? = null
    private var progressBar: ProgressBar? = null
    private var targetText: TextView? = null

    override fun getLayoutRes(): Int = R.layout.fragment_answer_comment

    companion object Factory {
        const val EXTRA_COMMENT_ID = "extra_comment_id"
        const val EXTRA_RECORD_ID = "extra_record_id"

        /**
         * Both ids travel in the arguments, so createPresenter can read them again after the
         * fragment is recreated.
         */
        fun newInstance(commentId: Long, recordId: Long): AnswerCommentFragment = AnswerCommentFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_COMMENT_ID, commentId)
                putLong(EXTRA_RECORD_ID, recordId)
            }
        }
    }

    /**
     * Bundle.getLong gives 0 for a missing key, and null arguments also give 0L. A fragment not
     * built by newInstance therefore answers comment 0 of record 0.
     */
    @ProvidePresenter
    fun createPresenter(): AnswerCommentFragmentPresenter = AnswerCommentFragmentPresenter(
        arguments?.getLong(EXTRA_COMMENT_ID) ?: 0L,
        arguments?.getLong(EXTRA_RECORD_ID) ?: 0L,
        navigator,
        getCommentAnswerInteractor,
        saveCommentAnswerInteractor,
        sendCommentAnswerInteractor,
        authFacade,
        profileFacade
    )

    /**
     * Read here, before onCreate, because createPresenter passes this router on to the presenter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationProvider) {
            navigator = context.navigator
        } else if (parentFragment is NavigationProvider) {
            navigator = (parentFragment as NavigationProvider).navigator
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate: Moxy makes the presenter there from the interactors.
        activity?.let { ComponentLocator.componentFor(it)?.showAnswer(this) }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameLayout = view.findViewById(R.id.answerNameLayout)
        nameField = view.findViewById(R.id.answerName)
        anonymousBox = view.findViewById(R.id.answerAnonymous)
        textLayout = view.findViewById(R.id.answerTextLayout)
        textField = view.findViewById(R.id.answerText)
        sendButton = view.findViewById(R.id.answerSend)
        progressBar = view.findViewById(R.id.progressBar)
        targetText = view.findViewById(R.id.answerTarget)
        // Without this, the fragment's onOptionsItemSelected would not receive the up arrow.
        setHasOptionsMenu(true)
        // The layout must contain the toolbar, or the !! throws. It becomes the support action bar
        // with an up arrow only when the activity is an AppCompatActivity.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.answer_title)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Each edit is pushed at once, so the presenter's draft matches the fields after every
        // change.
        nameField!!.addTextChangedListener(watcher { presenter.setDraftName(it) })
        textField!!.addTextChangedListener(watcher { presenter.setDraftText(it) })
        // Asks the presenter to flip its flag instead of reading isChecked; the box's checked
        // state is set back from the draft in showAnswerData.
        anonymousBox!!.setOnClickListener { presenter.toggleDraftFlag() }
        sendButton!!.setOnClickListener { presenter.sendAnswer() }
        // Runs for every created view, so it runs again whenever the view is rebuilt.
        presenter.ensureAuthorized()
    }

    /**
     * Only afterTextChanged is used, and the text is passed as a String, empty when the Editable
     * is null.
     */
    private fun watcher(onText: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onText(s?.toString().orEmpty())
        }
    }

    /**
     * The up arrow returns the presenter's saveDraft result through isAvailable; other items get
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) isAvailable() else super.onOptionsItemSelected(item)

    /** Back keeps the draft and leaves. */
    override fun isAvailable(): Boolean = presenter.saveDraft()

    override fun showSendingAnswerProgress(sending: Boolean) {
        // The button is disabled while sending, so a second tap cannot start another send before
        // the first finishes.
        progressBar?.visibility = if (sending) View.VISIBLE else View.GONE
        sendButton?.isEnabled = !sending
    }

    override fun showEmptyAnswerTextError() {
        textLayout?.error = getString(R.string.answer_text_error)
    }

    override fun showSendingAnswerError(error: Throwable) {
        // Shows the throwable's localized message, or the comments_load_error text when it has
        // none.
        Toast.makeText(requireContext(), error.localizedMessage ?: getString(R.string.comments_load_error), Toast.LENGTH_SHORT).show()
    }

    /** Shows the draft; the name is asked only of a guest or an anonymous post. */
    override fun showAnswerData(answer: CommentAnswer) {
        // Example: a signed-in user with flag false gets a hidden name field and an unchecked box.
        // With flag true, both are visible and the box is checked. A guest (profile null) sees the
        // name field but no box.
        val askName = answer.profile == null || answer.flag
        nameLayout?.visibility = if (askName) View.VISIBLE else View.GONE
        anonymousBox?.visibility = if (answer.profile != null) View.VISIBLE else View.GONE
        anonymousBox?.isChecked = answer.flag
        // setText fires the watchers, which would send the same value back to the presenter and
        // move the cursor. Comparing first leaves a field alone when it already matches.
        if (nameField?.text?.toString() != answer.name) nameField?.setText(answer.name)
        if (textField?.text?.toString() != answer.text) textField?.setText(answer.text)
        // Shows the comment being answered as "nick: text". When comment is null, the target line
        // is left as it was.
        answer.comment?.let {
            targetText?.visibility = View.VISIBLE
            targetText?.text = it.commentData.user.nick + ": " + it.commentData.text
        }
    }

    override fun showCommentSentSuccessfully() {
        Toast.makeText(requireContext(), R.string.answer_sent, Toast.LENGTH_SHORT).show()
    }

    override fun showUserNameError() {
        // The error goes on nameLayout, which showAnswerData shows only for a guest or an
        // anonymous post.
        nameLayout?.error = getString(R.string.answer_name_error)
    }
}
