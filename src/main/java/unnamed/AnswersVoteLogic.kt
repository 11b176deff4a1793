/*
 * Sends a plus or minus for an answer through CommentsRepository3 in the user's stored region.
 * When the result says the vote counted, every added listener gets the answer id and the sign.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * Votes for the answers of the answers tab: a vote counted by the server is reported to the
 * [Listener]s (the row's count changes).
 */
class AnswersVoteLogic(
    private val comments: CommentsRepository3,
    private val preferences: PreferencesFacade
) {
    interface Listener {
        fun answerUpdated(id: Long, vote: Boolean)
    }

    private val listeners = ArrayList<Listener>()
    private val disposables = CompositeDisposable()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /** A plus ([positive]) or a minus for answer [answerId] to comment [parentId]. */
    fun vote(answerId: Long, parentId: Long, positive: Boolean) {
        val vote = if (positive) CommentVote.POSITIVE else CommentVote.NEGATIVE
        // A false result or a failed request tells no listener; every subscription is kept in
        // disposables.
        disposables.add(comments.vote(0L, answerId, vote, preferences.getRegionId())
            .subscribe({ counted -> if (counted) listeners.forEach { it.answerUpdated(answerId, positive) } }, { }))
    }

    /** The vote a guest made before signing in, for answer [answerId]. */
    fun retryVote(answerId: Long, positive: Boolean) = vote(answerId, 0L, positive)
}
