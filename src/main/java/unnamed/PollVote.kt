/*
 * Holds one vote as immutable values: choice index, timestamp, answer strings, pollId and
 * xAppSession.
 */
package unnamed

class PollVote constructor(
    val choiceIndex: Int,
    val timestamp: Long,
    val answer: Array<out String>,
    val pollId: String,
    val xAppSession: String,
)
