/*
 * Holds a poll's answer counts, status, flags and voted answers, and createDefault builds one with
 * every field empty or zero.
 */
package unnamed

class PollResult(
        val answers:Map<String,Long> = emptyMap(),
        private val anonymous: Boolean = false,
        val status: String = "",
        private val timeToFinish:String = "",
        val multiChoice: Boolean = false,
        val durationMillis:Long = 0L,
        private val pollId:String = "",
        val votedAnswers:List<String> = emptyList(),
        private val createdAt: Long = 0L
) {
    companion object {
        fun createDefault(): PollResult {
            return PollResult(
                    emptyMap(),
                    false,
                    "",
                    "",
                    false,
                    0,
                    "",
                    emptyList(),
                    0
            )
        }
    }

    /**
     * Counts as empty only when the poll id and status are blank and createdAt is 0, as in a
     * default instance.
     */
    fun isEmpty() = pollId.isEmpty() && status.isEmpty() && createdAt == 0L

    fun isExpired(): Boolean {
        // A result is expired once more than 300000 ms have passed since createdAt, so a createdAt
        // of 0 counts as expired.
        return System.currentTimeMillis() - createdAt > 5 * 60 * 1000
    }
}
