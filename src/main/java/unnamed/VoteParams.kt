/*
 * An immutable holder of six values read through accessor methods. It validates none of them, and
 * each value is passed on exactly as given.
 */
package unnamed

/** What a poll vote sends (PollVoteRequest2): region (0 = unset), record, auth token, session, device and poll. */
class VoteParams(
    private val regionId: Int,
    private val recordId: Long,
    private val authToken: String,
    private val sessionId: String,
    private val deviceId: String,
    private val pollId: Long
) {
    fun regionId(): Int = regionId
    fun recordId(): Long = recordId
    fun authToken(): String = authToken
    fun sessionId(): String = sessionId
    fun deviceId(): String = deviceId
    fun pollId(): Long = pollId
}
