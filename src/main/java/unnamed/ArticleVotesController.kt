package unnamed

/**
 * An article's reader votes (the footer's reactions): the footer rows attach while shown, a tap
 * sends a vote, and the attached rows hear the new counts, a failure, or the sending in progress.
 */
interface ArticleVotesController {

    interface Listener {
        fun onVotesUpdated(votesContainer: PollVotes)

        fun onVoteFailed()

        fun setVotingProgress(show: Boolean)
    }

    fun attach(listener: Listener)

    fun vote(vote: String)

    fun detach(listener: Listener)
}
