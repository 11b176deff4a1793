/*
 * An analytics event recording where a news item was opened from and at which row.
 */
package unnamed

/** Analytics event: a news opened from a part of the app (the favourites, ...) at this row. */
class DigestOpenEvent(val section: ContentSection, val position: Int) : AnalyticsEvent {
    /**
     * A fixed event name for every source.
     */
    override fun name() = "Open News"

    /**
     * Both values are strings: the section's toString and the position in decimal, e.g. 3 becomes
     * "3".
     */
    override fun params(): Map<String, String> =
        mapOf("From" to section.toString(), "Position" to position.toString())
}
