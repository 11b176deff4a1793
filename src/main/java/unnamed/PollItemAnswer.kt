/*
 * Wraps one answer's id and text behind call-form getters.
 */
package unnamed

/** One answer of a poll as the poll presenter reads it: its id and text. */
class PollItemAnswer(private val id: String, private val text: String) {
    fun id(): String = id
    fun text(): String = text
}
