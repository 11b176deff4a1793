/*
 * The event name is fixed. The one parameter is the answer's enum constant name, under the key
 * "Answer".
 */
package unnamed

/** Analytics: the user voted for a comment. */
class VoteEvent(private val answer: Answer) : AnalyticsEvent {
    override fun name() = "Comment Vote"

    override fun params(): Map<String, String> = mapOf("Answer" to answer.name)
}
