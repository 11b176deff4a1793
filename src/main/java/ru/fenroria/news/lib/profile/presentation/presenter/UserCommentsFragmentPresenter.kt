/*
 * Shows one user's comments through a paging loader. loadUserComments must run first: it installs
 * the listener that turns loader callbacks into view updates, then starts at page zero. When the
 * id is 0, it first looks up the current user's id through profileFacade. loadNextPage and
 * reloadComments drive the same loader, and onDestroy cancels it and disposes the id lookup.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.UserCommentsFragmentView
import unnamed.CommentEntity
import unnamed.CommentsRepository3
import unnamed.ProfileFacade
import unnamed.ProgressCommentItem
import unnamed.UserCommentsLoader
import io.reactivex.disposables.Disposable

@InjectViewState
class UserCommentsFragmentPresenter(private val profileFacade: ProfileFacade,
                                    private val userCommentsLoader: UserCommentsLoader,
                                    private val commentsFacade: CommentsRepository3)
    : BasePresenter<UserCommentsFragmentView>() {

    /**
     * Puts a ProgressCommentItem carrying count first, then the comments, and replaces the whole
     * list with the result.
     */
    private fun pushComments(comments: List<CommentEntity>, count: Int) {
        mutableListOf<Any>()
                .apply {
                    this.add(ProgressCommentItem(count))
                    this.addAll(comments)
                }
                .let {
                    viewState.replaceComments(it)
                }
    }

    private fun loadComments(userId: Long) {
        // Called before load, so the loader points at this user's first page when the request
        // starts.
        userCommentsLoader.loadPage(userId, 0)
        userCommentsLoader.load()
    }

    /**
     * Set only on the id-lookup path; disposed in onDestroy.
     */
    private var commentsSubscription: Disposable? = null

    fun loadUserComments(userId: Long) {
        userCommentsLoader.setListener(object : UserCommentsLoader.Listener {
            override fun onComments(comments: List<CommentEntity>, hasMore: Boolean) {
                // When more pages remain, the list is rebuilt with the header and the loader's
                // count; otherwise the batch is appended at the bottom.
                if (hasMore) {
                    pushComments(comments, userCommentsLoader.count())
                } else {
                    viewState.addCommentsToBottom(comments)
                }
            }

            override fun onLoading(loading: Boolean) {
                viewState.showBottomLoading(loading)
            }
        })
        // An id of 0 means the current user, whose id is fetched first.
        if (userId == 0L) {
            // a non-numeric id falls back to 0
            commentsSubscription = profileFacade.getUserId()
                    .map { it.toLongOrNull() ?: 0L }
                    .subscribe({ loadComments(it) }, { it.printStackTrace() })

        } else loadComments(userId)
    }

    fun loadNextPage() {
        userCommentsLoader.loadNext()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the loader stops further listener callbacks reaching the view.
        userCommentsLoader.cancel()
        commentsSubscription?.dispose()
    }

    fun reloadComments() {
        // Repeats load without calling loadPage, so the loader keeps its current user and page
        // settings.
        userCommentsLoader.load()
    }


}
