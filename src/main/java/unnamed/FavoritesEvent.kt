/*
 * Analytics event named Favorites whose single value records the action as text.
 */
package unnamed

class FavoritesEvent(private val action: FavoritesAction) : AnalyticsEvent {
    override val name = "Favorites"
    override val values: Map<String, String>
        get() = mapOf("Action" to action.toString())
}
