/*
 * Connects a CommentsLogic engine to a Moxy comment list view. The init block registers a listener
 * that forwards loading, scrolling and list updates to viewState, and an on-loaded callback that
 * replays a vote stored while the user was a guest and requests currentPage once. startLoading has
 * to run before a load, because it resets the page to 0 and passes entityId, sectionId and
 * showReplies to setup; refreshAll runs both in that order. Replying, voting and comment updates
 * send guests to the auth screen through the nullable router.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.CommentListFragmentView
import unnamed.AuthFacade
import unnamed.CommentScreens
import unnamed.CommentSorting
import unnamed.CommentsLogic
import unnamed.PreferencesFacade
import unnamed.ProfileFacade
import unnamed.ProfileScreens
import unnamed.Router
import unnamed.Screens
import unnamed.authScreen

@InjectViewState
class CommentListFragmentPresenter(
    private val entityId: Long,
    private val currentPage: Long,
    private val sectionId: Int,
    private val router: Router?,
    private val authFacade: AuthFacade,
    private val profileFacade: ProfileFacade,
    private val commentsLogic: CommentsLogic,
    private val preferencesFacade: PreferencesFacade,
    private val showReplies: Boolean,
    private val preferences: SharedPreferences?
) : BasePresenter<CommentListFragmentView>() {

    /**
     * Prepended to every loaded batch in onCommentsLoaded; getPreviousComments exposes it mutably,
     * so callers can fill it.
     */
    private val previousComments: MutableList<Any> = ArrayList()
    /**
     * The single instance handed to the view by setList; it is cleared and refilled in place,
     * never replaced.
     */
    private val comments: MutableList<Any> = ArrayList()

    /**
     * Guards the one-time request for currentPage in the on-loaded callback; it becomes true right
     * after that request.
     */
    private var isLoadingMore = false

    /**
     * A vote made by a guest, kept here by voteComment and replayed by the on-loaded callback once
     * the user is authorized.
     */
    private var pendingId: Long = 0
    private var pendingFlag = false
    private var hasPendingAction = false
    /**
     * Assigned from isFirstOpen in startLoading and decides whether the pop-up is shown; it stays
     * true until startLoading runs.
     */
    private var isFirstVisit = true

    init {
        commentsLogic.setListener(object : CommentsLogic.Listener {
            override fun showBottomLoading(isVisible: Boolean) {
                viewState.showBottomLoading(isVisible)
            }
            override fun showStickyHeader(isVisible: Boolean) {
                viewState.showStickyHeader(isVisible)
            }
            override fun onCommentsLoaded(
                comments: List<Any>,
                index: Int?,
                sort: CommentSorting?,
                entityId: Long?,
                isLoad: Boolean
            ) {
                viewState.showLoadingLabel(false)
                if (isFirstVisit)
                    viewState.showPopUp(true)

                // Rebuilt on each load, for example 2 previous items plus a batch of 10 gives a
                // list of 12.
                this@CommentListFragmentPresenter.comments.clear()
                this@CommentListFragmentPresenter.comments.addAll(previousComments)
                this@CommentListFragmentPresenter.comments.addAll(comments)

                viewState.setList(this@CommentListFragmentPresenter.comments)

                // With ascending sort the view scrolls to the last item (position 11 for 12
                // items); otherwise it scrolls to the given index.
                if (index != null) {
                    viewState.scrollTopClick(
                        if (sort == CommentSorting.ASCENDING) this@CommentListFragmentPresenter.comments.size - 1 else index.toInt()
                    )
                    // Only a load flagged isLoad resets the logic, and only after the scroll has
                    // been requested.
                    if (isLoad) resetState()
                }
            }
            override fun onStateChanged(isVisible: Boolean) {
            }
            override fun incrementVotes(entityId: Long, isLoading: Boolean) {
                viewState.incrementVotes(entityId, isLoading)
            }

            override fun showLoading(isVisible: Boolean) {
                viewState.showLoading(isVisible)
            }

            override fun removeData(itemsCount: Int, position: Int, isFromMove: Boolean) {
                viewState.removeData(itemsCount, position)
            }

            override fun scrollToPosition(index: Int) {
                viewState.scrollToPosition(index)
            }

            override fun addDataToBottom(comments: List<Any>) {
                viewState?.addDataToBottom(comments)
            }

            override fun showLoadingLabel(isVisible: Boolean) {
                viewState.showLoadingLabel(isVisible)
            }
        })

        // Applied before any load, so the first request already uses the stored sort preference.
        commentsLogic.setSortOrder(this.loadSortOrder())
        // The requested page is loaded only once
        commentsLogic.setOnLoadedListener {
            // A guest's stored vote is sent once they are back signed in, after the reload, so the
            // reloaded count gets it added; a guest back without signing in keeps it.
            if (hasPendingAction && authFacade.isAuthorized()) {
                hasPendingAction = false
                commentsLogic.vote(pendingId, pendingFlag)
            }
            // A currentPage of 0 means no particular page was requested.
            if (currentPage != 0L && !isLoadingMore) {
                commentsLogic.loadPage(currentPage)
                isLoadingMore = true
            }
        }
    }

    /**
     * The reply screen gets the requested id together with this.entityId. Signed-in users always
     * reach it; for guests the remote flag decides between the auth screen and the reply flow.
     */
    private fun requestComments(entityId: Long) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote Config returns false for a key with no value, so guests may reply unless the flag
        // is set.
        val isAuth = remoteConfig.getBoolean("comments_require_authorization" )

        if (authFacade.isAuthorized()) {
            commentsLogic.prepareReply(entityId, {
                router?.navigateTo(CommentScreens.replyScreen(entityId, this.entityId))
            })
        } else {
            if (isAuth) {
                router?.navigateTo(Screens.authScreen())
            } else {
                commentsLogic.prepareReply(entityId, {
                    router?.navigateTo(CommentScreens.replyScreen(entityId, this.entityId))
                })
            }
        }
    }

    // True until the screen has been opened once; marks it as visited
    private val isFirstOpen: Boolean
        private get() {
            // Reading this has a side effect: the first read returns true and stores the flag, and
            // later reads return false. With null preferences it is true every time and nothing is
            // stored.
            val result =
                (preferences?.getBoolean(PREF_ALREADY_VISITED, false) != true)
            if (result) preferences?.edit()?.putBoolean(
                PREF_ALREADY_VISITED,
                true
            )?.apply()
            return result
        }

    fun hideRefreshing() {
        if (isFirstVisit) viewState.showPopUp(false)
    }

    fun showRefreshing() {
        if (isFirstVisit) viewState.showPopUp(true)
    }


    private fun loadSortOrder(): CommentSorting {
        val order: String = preferencesFacade.getCommentsSorting()
        // Any stored value other than the ascending one, including an unknown or empty value,
        // falls back to DESCENDING.
        return if (order != CommentSorting.ASCENDING.value) CommentSorting.DESCENDING else CommentSorting.ASCENDING
    }

    /**
     * Despite the name, this starts the reply flow for commentId through requestComments.
     */
    fun reloadCommentsById(commentId: Long) {
        requestComments(commentId)
    }

    /**
     * Starts the reply flow with 0 as the target id.
     */
    fun reloadAllComments() {
        requestComments(0)
    }

    fun loadPage(currentPage: Long) {
        this.commentsLogic.loadPage(currentPage)
    }

    /**
     * Guests are sent to auth. For signed-in users a successful update triggers a full reload
     * through finishLoading, and the subscription is kept in the composite.
     */
    fun loadCommentById(commentId: Long) {
        if(authFacade.isAuthorized()) {
            viewState.showLoading(isLoading = true)
            addToComposite(
                profileFacade.updateComment(commentId).subscribe(
                    {
                        viewState.showLoading(isLoading = false)
                        finishLoading()
                    },
                    { error ->
                        viewState.showLoading(isLoading = false)
                        viewState.showError(error)
                    })
            )
        } else {
            this.router?.navigateTo(Screens.authScreen())
        }
    }

    fun onBackPressed(): Boolean {
        router?.exit()
        return true
    }

    fun openThread(threadId: Long, parentId: Long) {
        // The screen takes parentId first, the reverse of this method's parameter order.
        router?.navigateTo(CommentScreens.threadScreen(parentId, threadId))
    }

    fun getSortOrder(): CommentSorting {
        return this.commentsLogic.getSortOrder()
    }

    fun retryLoading() {
        commentsLogic.load()
    }

    fun setPageSize(pageSize: Int) {
        this.commentsLogic.setPageSize(pageSize)
    }

    fun scrollToComment(entityId: Long) {
        commentsLogic.scrollToComment(entityId)
    }

    fun loadNextPage() {
        commentsLogic.loadNextPage()
    }

    fun setFilter(filterPosition: Int) {
        this.commentsLogic.setFilter(filterPosition)
    }

    fun openUserProfile(uid: Long) {
        router?.navigateTo(ProfileScreens.userProfileScreen(uid))
    }

    fun startLoading() {
        // Reading isFirstOpen uses up the first-open flag, so this should run once per opening of
        // the screen.
        this.isFirstVisit = this.isFirstOpen
        this.commentsLogic.setPage(0)
        this.commentsLogic.setup(entityId, sectionId, showReplies)
    }

    fun resetState() {
        this.commentsLogic.reset()
    }

    fun finishLoading() {
        // The progress bar is shown before the reload starts.
        this.viewState?.showProgressBar()
        this.commentsLogic.reload()
    }

    /**
     * The position argument is passed to vote as the comment's id; guests have it stored and are
     * sent to sign in.
     */
    fun voteComment(position: Long, flag: Boolean) {
        if (authFacade.isAuthorized()) {
            commentsLogic.vote(position, flag)
        } else {
            hasPendingAction = true
            pendingId = position
            pendingFlag = flag
            router?.navigateTo(Screens.authScreen())
        }
    }

    fun refreshAll() {
        startLoading()
        commentsLogic.load()
    }

    /**
     * Returns the live list the view displays, not a copy.
     */
    fun getComments(): MutableList<Any> {
        return this.comments
    }

    fun getPreviousComments(): MutableList<Any> {
        return this.previousComments
    }

    fun getCommentsCount(): Int {
        return commentsLogic.getCommentsCount()
    }

    override fun onDestroy() {
        // Cancels the logic's work before the base presenter is torn down.
        commentsLogic.cancel()
        super.onDestroy()
    }

    companion object {
        private const val PREF_ALREADY_VISITED = "already_visited"
    }

}
