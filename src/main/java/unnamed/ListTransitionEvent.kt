/*
 * Analytics event named "Transition to List" whose only parameter is from.toString() under the key
 * "From".
 */
package unnamed

/** Analytics event: a list (rubric or section) was opened; its parameter is where from. */
class ListTransitionEvent(private val from: TransitionSource) : AnalyticsEvent {
    override fun params(): Map<String, String> = mapOf("From" to from.toString())

    override fun name() = "Transition to List"
}
