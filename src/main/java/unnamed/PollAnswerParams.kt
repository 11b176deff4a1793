/*
 * Carries one vote: the article id, the poll id and the picked answer ids.
 */
package unnamed

/** The answers a reader picked in a poll of an article. */
class PollAnswerParams(private val newsId: Long, private val pollId: String, val answers: List<String>) {

    fun getNewsId(): Long = newsId

    fun getPollId(): String = pollId
}
