/*
 * Analytics event for a switch to the theme, reporting its source under From.
 */
package unnamed

class ThemeTransitionEvent(private val from: TransitionSource) : AnalyticsEvent {
    override fun params(): Map<String, String> {
        return mapOf(
            "From" to from.toString()
        )
    }

    override fun name() = "Transition to Theme"
}
