/*
 * An analytics event recording which section a story was opened from and at which position.
 */
package unnamed

/** Analytics event: a story was opened from the digest's stories block, at this position. */
class StoriesSelectedEvent(private val from: Section, private val position: Int) : AnalyticsEvent {
    /**
     * Both values become strings, so position 3 gives "Position" = "3". "From" uses the section's
     * toString.
     */
    override fun params(): Map<String, String> = mapOf("From" to from.toString(), "Position" to position.toString())

    override fun name() = "Stories selected"
}
