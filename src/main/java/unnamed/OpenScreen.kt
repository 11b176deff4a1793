/*
 * An analytics event named "Open News" whose only parameter, "From", is the list type's string
 * form.
 */
package unnamed

/** Analytics event: a news opened from a list of the given kind. */
class OpenScreen(val listType: ListType) : AnalyticsEvent {
    override fun name() = "Open News"

    override fun params(): Map<String, String> = mapOf("From" to listType.toString())
}
