/*
 * Declares the contract between the footer's reaction rows and the code that runs voting: attach
 * and detach bracket a row's life, vote starts a request, and Listener receives the outcome.
 */
package unnamed

/**
 * The article footer's reactions (FooterDelegate): a bound footer attaches as a listener, a tap votes
 * with the reaction's key, and the listeners hear of the new counts, a failure or the progress.
 */
interface ArticleVotesController {

    /**
     * The implementation calls setVotingProgress(true) when a vote starts. It later calls
     * setVotingProgress(false) followed by exactly one of the other two callbacks.
     */
    interface Listener {
        fun onVotesUpdated(votesContainer: PollVotes)

        fun onVoteFailed()

        fun setVotingProgress(show: Boolean)
    }

    fun attach(listener: Listener)

    /**
     * The key names the reaction being voted for.
     */
    fun vote(key: String)

    fun detach(listener: Listener)
}
