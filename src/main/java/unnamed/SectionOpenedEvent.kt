/*
 * A fixed name with one param: the source's toString under "From".
 */
package unnamed

/** Analytics event: a rubric or section was opened from the digest or its menu. */
class SectionOpenedEvent(private val from: Section) : AnalyticsEvent {
    override fun params(): Map<String, String> = mapOf("From" to from.toString())

    override fun name() = "Transition to Section"
}
