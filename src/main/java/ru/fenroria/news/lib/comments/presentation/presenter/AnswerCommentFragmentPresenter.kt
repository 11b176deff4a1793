/*
 * Drives the screen for answering a comment: it checks authorization, loads an answer draft into
 * memory, applies the view's edits, validates the draft and sends it. ensureAuthorized leads to
 * loadDraft, and until that load succeeds the draft is null, so every setter, sendAnswer and
 * saveDraft act on nothing. sendAnswer stores the draft before sending and deletes the stored copy
 * on success, while saveDraft only stores it and closes the screen. Most subscriptions go into the
 * BasePresenter composite, but save and delete subscriptions are kept only in saveJob.
 */
package ru.fenroria.news.lib.comments.presentation.presenter

import android.accounts.AuthenticatorException
import moxy.InjectViewState
import ru.fenroria.news.lib.comments.presentation.view.AnswerCommentFragmentView
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.AnswerErrors
import unnamed.AnswerHints
import unnamed.AuthFacade
import unnamed.CommentAnswer
import unnamed.CommentsWeatherInteractor
import io.reactivex.disposables.Disposable
import unnamed.EventBus
import unnamed.ProfileEvent
import unnamed.ProfileFacade
import unnamed.Router
import unnamed.close
import unnamed.currentProfile
import unnamed.showError
import unnamed.SaveCommentAnswerInteractor
import unnamed.SendCommentAnswerInteractor
import io.reactivex.Single

@InjectViewState
class AnswerCommentFragmentPresenter(
    private val commentId: Long,
    private val answerId: Long,
    private val navigator: Router?,
    private val getCommentAnswerInteractor: CommentsWeatherInteractor,
    private val saveCommentAnswerInteractor: SaveCommentAnswerInteractor,
    private val sendCommentAnswerInteractor: SendCommentAnswerInteractor,
    private val authFacade: AuthFacade,
    private val profileFacade: ProfileFacade
    ) : BasePresenter<AnswerCommentFragmentView>() {

    /**
     * Stays null until the first successful load; afterwards edits change this object in place.
     */
    private var draft: CommentAnswer? = null

    /**
     * Holds only the latest save or delete subscription, since each new one overwrites it; it is
     * never added to the composite.
     */
    private var saveJob: Disposable? = null

    /**
     * If the user is not authorized, only an error is shown and no draft is loaded.
     */
    fun ensureAuthorized() {
        if (authFacade.isAuthorized()) {
            // The profile is loaded only when the auth check succeeds; the draft is loaded
            // afterwards whatever the outcome, and errors are dropped without a message.
            val disposable = authFacade.checkAuth()
                    .flatMap { isSuccessful ->
                        if (isSuccessful) {
                            profileFacade.loadProfile()
                        } else {
                            Single.just(isSuccessful)
                        }
                    }
                    .subscribe({
                        loadDraft()
                    }, { loadDraft() })
            addToComposite(disposable)
        } else {
            navigator?.showError(AnswerErrors.authRequired())
        }
    }

    private fun loadDraft() {
        // Each emission redraws the view with the merged draft; any error closes the screen.
        val disposable = getCommentAnswerInteractor.observeWeather(commentId, answerId)
                .subscribe({ loaded ->
                    // an existing draft keeps its own data and only takes the loaded profile
                    val answer = draft?.let {
                        CommentAnswer(loaded.profile, it.comment, it.name, it.flag, it.text, it.createdAt, it.updatedAt)
                    } ?: loaded
                    draft = answer
                    viewState.showAnswerData(answer)
                }, {
                    navigator?.close()
                })
        addToComposite(disposable)
    }

    fun reloadDraft() {
        loadDraft()
    }

    fun setDraftName(name: String) {
        draft?.name = name
    }

    fun setDraftText(text: String) {
        draft?.text = text
    }

    /**
     * Redraws the view after toggling, because the flag decides whether the name is validated.
     */
    fun toggleDraftFlag() {
        draft?.apply {
            flag = !flag
            viewState.showAnswerData(this)
        }
    }

    fun showInputHint() {
        navigator?.showError(AnswerHints.inputHint())
    }

    /**
     * Returns false with no request when there is no draft or validation fails, and validation
     * shows its own error; true means a send was started, not that it succeeded.
     */
    fun sendAnswer(): Boolean {
        val draft = draft ?: return false
        if (!isDraftValid()) {
            return false
        }

        viewState.showSendingAnswerProgress(true)
        // The draft is stored before sending so a failed send leaves a saved copy; save errors are
        // ignored.
        saveJob = saveCommentAnswerInteractor.save(draft).subscribe({}, {})
        val disposable = sendCommentAnswerInteractor.send(draft)
                .subscribe({
                    saveJob = saveCommentAnswerInteractor.delete(this@AnswerCommentFragmentPresenter.draft!!).subscribe({}, {})
                    viewState.showSendingAnswerProgress(false)
                    viewState.showCommentSentSuccessfully()
                    EventBus.post(ProfileEvent(authFacade.currentProfile()))
                    navigator?.close()
                }, { err ->
                    viewState.showSendingAnswerProgress(false)
                    viewState.showSendingAnswerError(err)
                    if (err is AuthenticatorException) {
                        // On an auth failure the screen closes only once the re-check finishes
                        // without error.
                        checkAuthAndClose()
                    }
                })
        addToComposite(disposable)
        return true
    }

    private fun checkAuthAndClose() {
        val disposable = authFacade.checkAuth()
                .flatMap { isSuccessful ->
                    if (isSuccessful) {
                        profileFacade.loadProfile()
                    } else {
                        Single.just(isSuccessful)
                    }
                }
                .subscribe({
                    navigator?.close()
                }, { })
        addToComposite(disposable)
    }

    private fun isDraftValid(): Boolean {
        val draft = draft ?: return false

        // A name is required only when there is no profile or the flag is set; after trimming it
        // must be 3 to 35 characters, so "  ab " trims to "ab", which has 2 characters and fails.
        if ((draft.profile == null) || (draft.flag)) {
            val name = draft.name.trim()
            if ((name.length < 3) || (name.length > 35)) {
                viewState.showUserNameError()
                return false
            }
        }

        // Text is checked untrimmed, so whitespace-only text passes, and both empty and over-1440
        // text show the same error.
        if (draft.text.isEmpty() || (draft.text.length > 1440)) {
            viewState.showEmptyAnswerTextError()
            return false
        }

        return true
    }

    /**
     * Always returns true and closes the screen, even when there is no draft to save.
     */
    fun saveDraft(): Boolean {
        draft?.let {
            saveJob = saveCommentAnswerInteractor.save(it)
                    .subscribe({},{})
        }
        navigator?.close()
        return true
    }

    /**
     * Replaces the held subscription without disposing the previous one.
     */
    fun setSaveJob(job: Disposable?) {
        saveJob = job
    }

    companion object
}
