/*
 * Runs the comment complaint screen. On first attach it shows loading, loads reasons for
 * sourceType and gives them to the view with a code-0 placeholder in front. The view reports the
 * chosen position and the typed text back into selectedReasonId and commentText, and onSendClicked
 * checks both before submitting. A user who is not authorized is sent to the auth screen instead.
 * Subscriptions go through addToComposite.
 */
package ru.fenroria.news.lib.comments.presentation.presenter

import moxy.InjectViewState

import ru.fenroria.news.lib.comments.presentation.view.CommentComplainFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter

import unnamed.AuthFacade
import unnamed.CommentsInteractor
import unnamed.NamedCode
import unnamed.Router
import unnamed.Screens
import unnamed.authScreen
import unnamed.commentRulesScreen

@InjectViewState
class CommentComplainFragmentPresenter(
    private val commentId: Long,
    private val parentId: Long,
    private val router: Router?,
    private val sourceType: Int,
    private val authFacade: AuthFacade,
    private val complainReasonsInteractor: CommentsInteractor
) :
    BasePresenter<CommentComplainFragmentView>() {

    private var selectedReasonId = 0
    private var commentText = ""

    /**
     * Position i in the list shown to the view maps to reasons[i], so once loaded, index 0 is the
     * placeholder.
     */
    private val reasons = ArrayList<NamedCode>()

    private fun loadReasons() {
        addToComposite(complainReasonsInteractor.loadComments(sourceType)
            .subscribe({
                reasons.clear()
                // Placeholder entry at the top; code 0 means no reason is selected
                reasons.add(0, NamedCode(0, "Выберите причину"))
                reasons.addAll(it)
                viewState.showLoading(false)
                viewState.showReasons(reasons)
            }, {
                viewState.showLoading(false)
                viewState.showError(it)
            }))
    }

    private fun submitComplaint() {
        if (authFacade.isAuthorized()) {
            viewState.showLoading(true)
            addToComposite(complainReasonsInteractor.sendComplaint(sourceType, parentId, commentId, selectedReasonId, commentText).subscribe({
                viewState.showLoading(false)
                // A response with data counts as success; otherwise a non-null error is shown. If
                // both are null, only the loading indicator is hidden.
                it.data?.let {
                    viewState.showSuccess()
                } ?: it.error?.let {
                    viewState.showError(it)
                }
            }, {
                viewState.showLoading(false)
                viewState.showError(it)
            }))
        } else {
            router?.navigateTo(Screens.authScreen())
        }
    }

    fun onBackPressed(): Boolean {
        router?.exit()
        return true
    }

    fun openRules() {
        router?.navigateTo(Screens.commentRulesScreen())
    }

    fun onReasonSelected(position: Int) {
        // Picking the placeholder at position 0 resets the code to 0, so the next send reports a
        // reason error.
        selectedReasonId = reasons[position].code
    }

    fun onSendClicked() {
        // The text needs at least 3 characters. For example, reason 5 with "ok" shows the
        // empty-complaint error, while reason 0 shows the reason error whatever the text.
        if (selectedReasonId != 0 && commentText.length > 2) {
            submitComplaint()
        } else if (selectedReasonId == 0) {
            viewState.showReasonError(true)
        } else {
            viewState.showComplainEmptyError()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading(true)
        loadReasons()
    }

    fun setCommentText(text: String) {
        commentText = text
    }
}
