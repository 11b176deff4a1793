package unnamed

/** What an image-poll vote sends (PollVoteRequest): region (0 = unset), record, auth, session, device, poll and answer. */
class PollVoteParams(
    val regionId: Int,
    val recordId: Long,
    val auth: String,
    val session: String,
    val deviceId: String,
    val pollId: Long,
    val answerId: Long
)
