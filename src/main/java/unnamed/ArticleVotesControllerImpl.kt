package unnamed

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * The reader votes of the article on screen: its counts come with its rows ([setVotes]); a tap
 * sends the reader's vote (`NewsRepository.sendPollVote`: the server's `news/{id}/votes`, kept as
 * the reader's vote), and when the server takes it the attached footers show the counts with it
 * (the earlier choice loses one); a refused or failed vote tells them. One vote at a time; the
 * reader's current choice again sends nothing.
 */
class ArticleVotesControllerImpl(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val repository: NewsRepository
) : ArticleVotesController {

    private val listeners = LinkedHashSet<ArticleVotesController.Listener>()
    private var newsId = 0L
    private var votes: PollVotes? = null
    private var sending: Disposable? = null

    fun setVotes(newsId: Long, votes: PollVotes) {
        this.newsId = newsId
        this.votes = votes
    }

    override fun attach(listener: ArticleVotesController.Listener) {
        listeners.add(listener)
    }

    override fun detach(listener: ArticleVotesController.Listener) {
        listeners.remove(listener)
    }

    override fun vote(vote: String) {
        val current = votes ?: return
        if (sending != null || current.userVote == vote) return
        listeners.forEach { it.setVotingProgress(true) }
        sending = repository.sendPollVote(newsId, 0, vote)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
            .subscribe({ sent -> finish(if (sent) current.withVote(vote) else null) }, { finish(null) })
    }

    private fun finish(updated: PollVotes?) {
        sending = null
        if (updated != null) votes = updated
        listeners.toList().forEach {
            it.setVotingProgress(false)
            if (updated != null) it.onVotesUpdated(updated) else it.onVoteFailed()
        }
    }

    /** The screen goes: a vote on its way is dropped. */
    fun dispose() {
        sending?.dispose()
        sending = null
        listeners.clear()
    }
}
