/*
 * DetailsPresenter runs the loading and calls back into the ViewController methods here, which
 * pass each state on to the Moxy view state. A loaded container becomes content through the
 * requestFactory, and the favourite flag, rows and comment button come from it. Marking the
 * reading history waits for both a loaded article and onShown, whichever comes last, and happens
 * once per presenter unless the request fails. Subscriptions live in BasePresenter's composite.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.NewsDetailsFragmentView
import unnamed.EventBus
import unnamed.FavoritesAction
import unnamed.FavoritesEvent
import unnamed.DetailsContent
import unnamed.DetailsPresenter
import unnamed.FavoriteStateInteractor
import unnamed.ImagesPollItem
import unnamed.ListParams
import unnamed.NewsContainer
import unnamed.NewsDetailsInteractor
import unnamed.Order
import unnamed.PreferencesFacade
import unnamed.RequestFactory
import unnamed.ResultListener

/**
 * The article screen's presenter: loads the article (through [DetailsPresenter]'s states: loading,
 * shown, refreshing, error), turns it into the screen's rows with the [RequestFactory], and keeps
 * the favourite star in step with the storage.
 */
@InjectViewState
class NewsDetailsFragmentPresenter(
    private val newsId: Long,
    private val alias: String?,
    private val newsDetailsInteractor: NewsDetailsInteractor,
    private val favoriteStateInteractor: FavoriteStateInteractor,
    private val requestFactory: RequestFactory,
    private val preferencesFacade: PreferencesFacade
) : BasePresenter<NewsDetailsFragmentView>(), DetailsPresenter.ViewController {

    /**
     * The loader function and this controller are handed over, so showLoading, showContent and the
     * error callbacks arrive from DetailsPresenter.
     */
    private val details = DetailsPresenter({ params -> newsDetailsInteractor.loadDetails(params) }, this)

    /** What the screen shows now (null until the article is loaded). */
    var content: DetailsContent? = null
        /**
         * Only showContent assigns it.
         */
        private set

    /**
     * Set from the loaded news and otherwise changed only after the storage confirms a toggle.
     */
    private var favorite = false
    private var visitMarked = false
    /**
     * Set by onShown and never reset.
     */
    private var pageShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first attach loads with expanded false, while refresh passes true.
        details.load(params(expanded = false))
    }

    /**
     * The region is read on every call, so a changed region applies at the next load.
     */
    private fun params(expanded: Boolean) =
        ListParams(newsId, alias, preferencesFacade.getRegionId(), expanded, Order.DEFAULT)

    /** Pull to refresh: the article is asked of the server again. */
    fun refresh() = details.load(params(expanded = true))

    /** Retry after an error. */
    fun retry() = details.load(params(expanded = false))

    override fun showLoading() {
        viewState.showProgressBar()
    }

    override fun showContent(newsDetailsContainer: NewsContainer) {
        // The rows shown are taken from the returned content.
        val shown = requestFactory.create(newsDetailsContainer, Order.DEFAULT, object : ResultListener<Any> {
            override fun onResult(items: MutableList<Any>) {}
        }, preferencesFacade)
        content = shown
        favorite = shown.news.isFavorite
        viewState.setFavoriteIcon(favorite)
        viewState.showItems(shown.items)
        viewState.showCommentButton(shown.news.isCommentsAllowed, shown.news.commentsCount)
        // If onShown came first, the visit is marked now; otherwise onShown will mark it.
        if (pageShown) markVisited()
    }

    /** The page is the one shown (a pager resumes only its current page): a loaded article goes into the history. */
    fun onShown() {
        pageShown = true
        // If the article is not loaded yet, showContent marks the visit later.
        if (content != null) markVisited()
    }

    /** The first time the article shows, it goes into the reading history (a failure is not shown). */
    private fun markVisited() {
        if (visitMarked) return
        // The flag is set before the request so a second call meanwhile sends nothing. The error
        // handler resets it so a later showContent or onShown can try again.
        visitMarked = true
        // The time is passed in whole seconds: 1_700_000_000_123 ms becomes 1_700_000_000.
        newsDetailsInteractor.markVisited(newsId, (System.currentTimeMillis() / 1000).toInt())
            .subscribe({}, { visitMarked = false })
            .let { addToComposite(it) }
    }

    override fun setRefreshing(refreshing: Boolean) {
        viewState.showBottomLoading(refreshing)
    }

    override fun showErrorLabel(refreshing: Boolean, error: Throwable?) {
        viewState.showLoadingLabel(refreshing)
    }

    override fun showError(error: Throwable) {
        viewState.showError(error)
    }

    /** The star in the toolbar: the article goes into the favourites or out of them. */
    fun toggleFavorite() {
        // wanted comes from the local flag, which changes only after the storage reports done, so
        // a second tap before that result sends the same value again.
        val wanted = !favorite
        favoriteStateInteractor.setFavorite(newsId, wanted)
            .subscribe({ done ->
                if (done) {
                    favorite = wanted
                    viewState.setFavoriteIcon(wanted)
                    // The event is tracked only when the change took effect. On an error the flag
                    // and the icon stay as they were.
                    EventBus.trackEvent(FavoritesEvent(if (wanted) FavoritesAction.Add else FavoritesAction.Remove))
                }
            }, { viewState.showError(it) })
            .let { addToComposite(it) }
    }

    fun isFavorite(): Boolean = favorite

    /** Share: the article's address (its custom one when it has it). */
    fun share() {
        // Does nothing until an article is loaded.
        content?.news?.let { news -> viewState.shareNews(news.preferredUrl) }
    }

    /**
     * A vote in the article's picture poll: [onVoted] gets the poll with its new counts; when
     * it can't be sent (offline, refused) the poll stays unvoted and the view hears of it.
     */
    fun voteImagesPoll(answerId: Long, onVoted: (ImagesPollItem) -> Unit) {
        // Finds the shown poll that contains the answer. It returns silently if there is no
        // content or no poll has that answer.
        val poll = content?.items?.filterIsInstance<ImagesPollItem>()?.firstOrNull { p -> p.answers.any { it.id == answerId } } ?: return
        // Success needs a non-null poll with some answer marked voted; anything else is reported
        // like an error.
        newsDetailsInteractor.voteImagesPoll(newsId, preferencesFacade.getRegionId(), poll.id, answerId)
            .subscribe({ voted -> if (voted != null && voted.answers.any { it.isVoted }) onVoted(voted) else viewState.onUserPollImagesFailed() },
                { viewState.onUserPollImagesFailed() })
            .let { addToComposite(it) }
    }

    override fun onDestroy() {
        // The DetailsPresenter's work is cancelled before BasePresenter clears the composite.
        details.cancel()
        super.onDestroy()
    }
}
