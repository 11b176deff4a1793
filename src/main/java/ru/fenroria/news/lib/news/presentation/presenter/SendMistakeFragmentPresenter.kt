/*
 * Collects a mistake report for one news item. The view sets the mistake type and comment, and
 * showPreview echoes them together with the selected text. submit validates them and sends them
 * through the mistake checker with the surrounding text, link, title, id and position. A progress
 * indicator shows while sending; success shows a message and leaves the screen via the router, and
 * failure shows the error.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.SendMistakeFragmentView
import unnamed.MistakeChecker
import unnamed.MistakeParams
import unnamed.MistakeType
import unnamed.Router
import unnamed.TextMistake

@InjectViewState
class SendMistakeFragmentPresenter(private val newsId: Long,
                                   private val position: Int,
                                   private val text: String,
                                   private val prev: String,
                                   private val next: String,
                                   private val link: String,
                                   private val title: String,
                                   private val router: Router,
                                   private val sendMistakeInteractor: MistakeChecker) : BasePresenter<SendMistakeFragmentView>() {

    /**
     * Defaults to TYPO, which accepts an empty comment.
     */
    private var mistakeType = MistakeType.TYPO
    private var comment = ""

    private fun validateInput(): Boolean {
        // Only FACT reports require a description.
        if (mistakeType == MistakeType.FACT && comment.isEmpty()) {
            viewState.showEmptyDescriptionMistake()
            return false
        }

        return true
    }

    fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    fun setComment(text: String) {
        comment = text
    }

    fun setMistakeType(type: MistakeType) {
        mistakeType = type
    }

    fun submit(): Boolean {
        if (!validateInput()) {
            // Returns true even when validation fails, after validateInput has shown the
            // empty-description message.
            return true
        }

        viewState.showSendingMistakeProgress(true)

        val observable = sendMistakeInteractor.checkMistake(MistakeParams(mistakeType, text, prev, next, comment, link, title, newsId, position))
        // Both callbacks hide the progress first. Only success exits the screen, so after an error
        // the user can edit and submit again.
        val disposable = observable.subscribe({
            viewState.showSendingMistakeProgress(false)
            viewState.showSuccessMessage()
            router.exit()
        }, { t ->
            viewState.showSendingMistakeProgress(false)
            viewState.showSendingMistakeError(t)
        })
        // Keeps the subscription in the composite from BasePresenter.
        addToComposite(disposable)
        return true
    }

    fun showPreview() {
        viewState.showMistakeData(TextMistake(text, comment, mistakeType))
    }

}
