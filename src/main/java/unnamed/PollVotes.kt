package unnamed

class PollVotes(
    val votes: List<VoteOption>,
    val userVote: String,
    private val createdAt: Long
) {

    fun withVote(vote: String): PollVotes {
        return PollVotes(
            votes.map { option ->
                when {
                    // A newly chosen option gains one vote. The option named by the previous userVote
                    // loses one, and only while its count is above zero, so counts never go
                    // negative.
                    vote == userVote -> option
                    option.name == vote -> VoteOption(option.count + 1, option.name, option.title)
                    option.name == userVote && option.count > 0 ->
                        VoteOption(option.count - 1, option.name, option.title)
                    else -> option
                }
            },
            vote,
            createdAt
        )
    }
    
    fun isEmpty() = votes.isEmpty()
    
    companion object {
        // An empty name list and a zero createdAt, so isExpired(0L) is true on any current clock.
        fun empty() = PollVotes(listOf(), "", 0L)

        // True once more than 15 minutes (15 * 60 * 1000 = 900000 ms) have passed since createdAt.
        // For example, a createdAt 16 minutes ago is expired and one 14 minutes ago is not.
        fun isExpired(createdAt: Long) = System.currentTimeMillis() - 15 * 60 * 1000 > createdAt
    }
}
