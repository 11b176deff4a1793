/*
 * Turns an opened row into an analytics event with a fixed name and two string parameters.
 */
package unnamed

/** Analytics event: a row of a news list of the given kind was opened at this position. */
class ListItemEvent(val listType: ListType, val position: Int) : AnalyticsEvent {
    override fun name() = "List Item"

    /**
     * For example, (Favorite, 3) gives {"List": "Favorite", "Position": "3"}, since an enum's
     * toString is its name.
     */
    override fun params(): Map<String, String> =
        mapOf("List" to listType.toString(), "Position" to position.toString())
}
