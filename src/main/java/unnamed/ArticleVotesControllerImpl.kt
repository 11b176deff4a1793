/*
 * Keeps the current article's votes, at most one request in flight, and the attached footers. vote
 * checks that state, turns on progress and sends the vote. finish clears the request, keeps the
 * new counts and tells every footer. setVotes must run first, or vote does nothing, and dispose
 * ends everything.
 */
package unnamed

import io.reactivex.disposables.Disposable

/**
 * The reader votes of the article on screen, as DependencyModule2 builds them: the article's counts
 * come with its rows ([setVotes]); a tap sends the reader's vote through [sendUserVoteInteractor]
 * (the server's `news/{id}/votes`, kept as the reader's vote), and when the server takes it the attached
 * footers show the counts with it (the earlier choice loses one); a refused or failed vote tells
 * them. One vote at a time; the reader's current choice again sends nothing.
 */
class ArticleVotesControllerImpl(
    private val getArticleVotesInteractor: NewsDetailsInteractor,
    private val sendUserVoteInteractor: SendUserVoteInteractor
) : ArticleVotesController {

    /**
     * Insertion order sets the order in which footers are told.
     */
    private val listeners = LinkedHashSet<ArticleVotesController.Listener>()
    /**
     * This stays 0 until setVotes is called.
     */
    private var newsId = 0L
    private var votes: PollVotes? = null
    /**
     * This is non-null while a vote is on the way, and it blocks any other vote.
     */
    private var sending: Disposable? = null

    /**
     * This replaces the counts without telling the listeners and without cancelling a vote on the
     * way.
     */
    fun setVotes(newsId: Long, votes: PollVotes) {
        this.newsId = newsId
        this.votes = votes
    }

    /**
     * A newly attached footer is not given the current counts.
     */
    override fun attach(listener: ArticleVotesController.Listener) {
        listeners.add(listener)
    }

    override fun vote(key: String) {
        // Without setVotes there are no counts, and the tap is ignored.
        val current = votes ?: return
        // For example, if the reader's vote is already "like", another "like" sends nothing.
        if (sending != null || current.userVote == key) return
        listeners.forEach { it.setVotingProgress(true) }
        // No scheduler is set, so finish runs on whatever thread the interactor's Single emits on.
        sending = sendUserVoteInteractor.execute(newsId, key)
            .subscribe({ sent -> finish(if (sent) current.withVote(key) else null) }, { finish(null) })
    }

    override fun detach(listener: ArticleVotesController.Listener) {
        listeners.remove(listener)
    }

    private fun finish(updated: PollVotes?) {
        // The request is cleared before the footers are told, so a footer can start a new vote
        // from its callback.
        sending = null
        // On failure the previous counts stay.
        if (updated != null) votes = updated
        // Progress is turned off in every footer before the result or the failure reaches it.
        listeners.toList().forEach {
            it.setVotingProgress(false)
            if (updated != null) it.onVotesUpdated(updated) else it.onVoteFailed()
        }
    }

    /** The screen goes: a vote on its way is dropped. */
    fun dispose() {
        sending?.dispose()
        sending = null
        // After dispose no footer is told anything until one attaches again.
        listeners.clear()
    }
}
