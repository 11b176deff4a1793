/*
 * Presents a commentator's profile screen through a Moxy view state. It loads either the signed-in
 * user's profile or another user's profile, and it reports loading, the result or an error to the
 * view. It also turns comment and news links into navigation through the optional router. Most Rx
 * subscriptions go into the base presenter's composite via addToComposite, but the comment-count
 * and new-answers streams are kept in their own fields and disposed in onDestroy. Loading starts
 * on the first view attach and runs again on refresh or answer deletion.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.UserProfileFragmentView
import unnamed.AuthFacade
import unnamed.CommentLinks
import unnamed.CommentScreenParams
import unnamed.CommentsRepository3
import unnamed.Router as DataSource
import io.reactivex.disposables.Disposable
import unnamed.LinkResolveFailure
import unnamed.LinkResolveSuccess
import unnamed.NewsLinkParser
import unnamed.PreferencesFacade
import unnamed.ProfileFacade
import unnamed.ResolveLinkInteractor as ResolveNewsLinkInteractor
import unnamed.resolve
import unnamed.getUserId
import unnamed.commentScreen
import unnamed.commentsSectionScreen
import unnamed.Screens
import io.reactivex.Single

@InjectViewState
class CommentatorProfileFragmentPresenter(
    private val userId: Long,
    private val router: DataSource?,
    private val profileFacade: ProfileFacade,
    private val authFacade: AuthFacade,
    private val resolveNewsLinkInteractor: ResolveNewsLinkInteractor,
    private val commentsFacade: CommentsRepository3,
    private val preferencesFacade: PreferencesFacade
) :
        BasePresenter<UserProfileFragmentView>() {

    /**
     * Kept outside the composite so observeComments can dispose the previous count stream before
     * it subscribes again.
     */
    private var commentsSubscription: Disposable? = null
    private var answersSubscription: Disposable? = null
    private var deleteAnswersSubscription: Disposable? = null

    /**
     * Used when userId is 0. Both outcomes first hide the loading indicator that loadProfile
     * turned on.
     */
    private fun loadCommentatorProfile(useCache: Boolean) {
        val subscription = profileFacade.getCurrentProfile(useCache)
            .subscribe({
                viewState.showLoading(false)
                viewState.showProfile(it)
            }, {
                it.printStackTrace()
                viewState.showLoading(false)
                viewState.showError(it)
            })
        addToComposite(subscription)
    }

    private fun loadUserProfile() {
        addToComposite(
            profileFacade.getProfile(userId)
                .subscribe({
                    viewState.showLoading(false)
                    viewState.showProfile(it)
                }, {
                    viewState.showLoading(false)
                    viewState.showError(it)
                })
        )
    }

    private fun openComment(newsId: Long, commentId: Long, page: Int) {
        router?.navigateTo(Screens.commentScreen(CommentScreenParams(newsId, commentId, page)))
    }

    fun observeComments(commentsFacade: CommentsRepository3) {
        commentsSubscription?.dispose()
        // Starts a count refresh and ignores its result and errors. The new value reaches the view
        // through the observed count stream below.
        commentsFacade.updateCommentsCount().subscribe({}, {})
        commentsSubscription = commentsFacade.observeCommentsCount().subscribe({ viewState.showCount(it) }, { it.printStackTrace() })
        answersSubscription = commentsFacade.loadNewAnswers(preferencesFacade.getUserId(), preferencesFacade.getUserToken()).
                subscribe({}, {})
    }

    fun goBack(): Boolean {
        router?.exit()
        return true
    }

    fun loadProfile(useCache: Boolean) {
        viewState.showLoading(true)
        // A userId of 0 selects the signed-in user's profile and honors useCache. Any other id
        // loads that user's profile, and useCache has no effect there.
        if (userId == 0L) loadCommentatorProfile(useCache) else loadUserProfile()
    }

    fun openNewsLink(commentId: Long, newsUrl: String, page: Int) {

        // Drops the last ten characters, so a 30-character url keeps its first 20. A url shorter
        // than ten characters makes substring throw. The news id is still parsed from the full
        // url.
        val url = newsUrl.substring(0, newsUrl.lastIndex - 9)
        val newsId = NewsLinkParser.parseNewsId(newsUrl)

        // News links are resolved first to learn the page. A success without a page opens page 0,
        // and a failure result or an error opens nothing. Other links open directly with the given
        // page.
        if (NewsLinkParser.isNewsLink(url)) {
            val subscription = resolveNewsLinkInteractor.resolve(url)
                .subscribe({
                    if (it is LinkResolveSuccess) {
                        openComment(newsId, commentId, it.page?.let { pageString -> Integer.parseInt(pageString) } ?: 0)
                    }
                },
                {
                }
                )
            addToComposite(subscription)
        } else {
            openComment(newsId, commentId, page)
        }
    }

    fun openCommentLink(newsId: Long?, comment: String) {
        val comment = comment.split("/")

        if ("region1077".contains("fontanka")) {
            router?.navigateTo(CommentLinks.commentScreen(newsId ?: 0, comment[4].toLong()))
        } else {
            // Takes the fourth segment from the end after splitting on slashes: for a/b/c/42/d/e/f
            // the id is 42. A non-numeric segment throws NumberFormatException.
            val commentId = comment[comment.size - 4].toLong()
            router?.navigateTo(CommentLinks.commentScreen(newsId ?: 0, commentId))
        }
    }

    fun resolveCommentLink(commentId: Long, newsId: Long, newsUrl: String, page: Int) {
        addToComposite(resolveNewsLinkInteractor.resolve(newsUrl).subscribe({

            if (it is LinkResolveSuccess) {
                if (it.url.isNotEmpty()) {
                    // A success with a non-empty url but no page uses the given page; an empty url
                    // navigates nowhere.
                    router?.navigateTo(Screens.commentScreen(CommentScreenParams(newsId, commentId, it.page?.let { pageString -> Integer.parseInt(pageString) } ?: page)))
                }

            }

            // A failure result still opens the comment with the caller's page, while an error
            // signal does nothing.
            if (it is LinkResolveFailure) {
                router?.navigateTo(Screens.commentScreen(CommentScreenParams(newsId, commentId, page)))
            }

        }, {
        }))
    }

    fun openCommentsSection(): Boolean {
        router?.navigateTo(Screens.commentsSectionScreen())
        return true
    }

    fun refresh() {
        loadProfile(true)
    }

    fun closeIfAuthorized(): Boolean {
        // The profile is updated only after a successful logout. The router exits whenever the
        // chain emits, whether logout succeeded or not, and an error leaves the screen open.
        addToComposite(authFacade.logout()
            .flatMap({ isSuccessful -> if (isSuccessful) profileFacade.updateProfile() else Single.just(isSuccessful) })
            .subscribe({ router?.exit() }, {}))
        return true
    }

    fun deleteAnswers(answersToRemove: List<Long>) {
        // The profile is reloaded even for an empty list. Only whether the list is empty decides
        // if new answers are cleared and fetched again.
        loadProfile(true)
        if (answersToRemove.isNotEmpty()) {
            commentsFacade.clearNewAnswers()
            deleteAnswersSubscription = commentsFacade.loadNewAnswers(preferencesFacade.getUserId(), preferencesFacade.getUserToken())
                .subscribe({}, {})
        }
    }

    /**
     * The count stream is disposed before the base class tears down, and the answers streams after
     * it.
     */
    override fun onDestroy() {
        commentsSubscription?.dispose()
        super.onDestroy()
        answersSubscription?.dispose()
        deleteAnswersSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first view attach triggers the initial load, which may use the cache.
        loadProfile(true)
    }
}
