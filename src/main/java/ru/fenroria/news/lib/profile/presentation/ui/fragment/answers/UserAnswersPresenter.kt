/*
 * Drives the user-answers screen: loadAnswers fetches a page, links each answer to its parent and
 * sends the view a header followed by the answers or a placeholder. Deletes either go through
 * DeleteBatcher, where pendingDeleteIds drops ids already queued, or remove every loaded answer at
 * once and then reload. A vote made while signed out is stored and the user is sent to the auth
 * screen, and retryPendingVote replays it after login.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.fenroria.news.lib.comments.data.response.AnswersObject
import ru.fenroria.news.lib.comments.data.response.NotAnswersObject
import ru.fenroria.news.lib.core.entity.BasePresenter
import unnamed.AnswersHeader
import unnamed.AnswersVoteLogic as CommentsLogic
import unnamed.getAuth
import unnamed.getId
import unnamed.isAuthorized
import unnamed.pages
import unnamed.perPage
import unnamed.setParentAnswersObject
import unnamed.IAuthFacade
import unnamed.ICommentsFacade
import unnamed.IPreferencesFacade
import unnamed.NavigationRouter
import unnamed.Screens

@InjectViewState
class UserAnswersPresenter(
    private val router: NavigationRouter?,
    private val authFacade: IAuthFacade,
    private val commentsFacade: ICommentsFacade,
    private val preferencesFacade: IPreferencesFacade,
    private val commentsLogic: CommentsLogic
) : BasePresenter<UserAnswersView>() {
    private var disposable: Disposable? = null
    private var loadDisposable: Disposable? = null
    private var deleteDisposable: Disposable? = null
    /**
     * The last loaded list, which deleteCurrentAnswers reads; it stays null until the first load
     * succeeds.
     */
    private var answers: List<AnswersObject>? = null

    // Vote made while signed out; repeated by retryPendingVote after login.
    private var voteVoteId: Long = 0L
    private var vote: Boolean = false
    private val deleteBatcher = DeleteBatcher(commentsFacade)
    /**
     * Ids already handed to the batcher, kept in insertion order until clearPendingDeletes, so the
     * same id is not enqueued twice.
     */
    private val pendingDeleteIds = linkedSetOf<Long>()

    /**
     * An id of zero means no vote is pending.
     */
    private val hasPendingId: Boolean
        get() = voteVoteId != 0L

    fun loadAnswers() {
        commentsFacade.clearAnswersPageCache()
        loadDisposable =
            commentsFacade.getAnswersPaginator(
                preferencesFacade.pages,
                preferencesFacade.perPage
            ).doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .doOnError { viewState.showLoading(false) }
                .subscribe({ response ->
                    val data = response.data
                    val list = data?.answers.orEmpty()
                    // Parents are keyed by the parent id as text, so an answer with parentId 15
                    // looks up "15"; a missing key passes null.
                    val parentsById = data?.parents.orEmpty()

                    list.forEach { answer ->
                        answer.setParentAnswersObject(parentsById[answer.parentId.toString()])
                    }

                    answers = list

                    // The header always comes first, and an empty list gets one NotAnswersObject
                    // instead of answers.
                    val screen = mutableListOf<Any>()
                    screen.add(AnswersHeader(0, true))
                    if (list.isNotEmpty()) {
                        screen.addAll(list)
                    } else {
                        screen.add(NotAnswersObject(""))
                    }

                    viewState.showAnswers(screen)
                }) { error ->
                    error.printStackTrace()
                    // On failure the view gets the same layout as an empty result.
                    val screen = listOf<Any>(AnswersHeader(0, true), NotAnswersObject(""))
                    viewState.showAnswers(screen)
                }
    }

    override fun onDestroy() {
        disposable?.dispose()
        loadDisposable?.dispose()
        deleteDisposable?.dispose()
        deleteBatcher.dispose()
        super.onDestroy()
    }

    fun queueDelete(ids: Collection<Long>): Unit {
        if (ids.isEmpty()) return
        // For example, with {1, 2} pending, queueDelete([2, 3]) enqueues only [3] and
        // queueDelete([1, 2]) returns early.
        val trackedIds = ids.filterNot { pendingDeleteIds.contains(it) }
        if (pendingDeleteIds.isNotEmpty() && trackedIds.isEmpty()) return

        pendingDeleteIds.addAll(trackedIds)
        deleteBatcher.enqueue(trackedIds)
    }

    fun clearPendingDeletes(): Unit {
        pendingDeleteIds.clear()
    }

    fun deleteCurrentAnswers(): Unit {
        // Stops a load in progress so it cannot replace the list during the delete. Ids come from
        // the last loaded list, skipping null and non-positive ones, and nothing is sent before a
        // load has finished.
        loadDisposable?.dispose()
        val ids = answers
            ?.mapNotNull { it.getId() }
            ?.filter { it > 0 }
            ?: return

        // A successful delete reloads the screen; errors are only printed.
        deleteDisposable = commentsFacade.deleteAnswers(ids)
            .subscribe({ loadAnswers() }) { it.printStackTrace() }
    }

    fun voteAnswer(voteId: Long, id: Long, vote: Boolean): Unit {
        if (authFacade.isAuthorized) {
            commentsLogic.vote(voteId, id, vote)
        } else {
            // Only the latest signed-out vote is kept, since a second one overwrites it.
            voteVoteId = voteId
            this.vote = vote
            router?.navigateTo(Screens.getAuth())
        }
    }

    fun retryPendingVote(): Unit {
        if (hasPendingId && authFacade.isAuthorized) {
            commentsLogic.retryVote(voteVoteId, vote)
            // The vote is cleared only after a retry, so a call made while still signed out keeps
            // it for later.
            voteVoteId = 0L
        }
    }

    /**
     * Vote results from the shared logic are passed to the view by answer id.
     */
    init {
        commentsLogic.addListener(object : CommentsLogic.Listener {
            override fun answerUpdated(id: Long, vote: Boolean) {
                viewState.updateAnswer(id, vote)
            }
        })
    }
}
