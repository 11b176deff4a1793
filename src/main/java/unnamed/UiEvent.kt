/*
 * Builds two analytics parameters from the section and action titles; every instance reports under
 * the same fixed event name.
 */
package unnamed

/** Analytics event: the user clicked, scrolled or saw a part of the digest screen. */
class UiEvent(private val section: UiSection, private val action: UiAction) : AnalyticsEvent {
    override fun params(): Map<String, String> = mapOf("Section" to section.title, "Action" to action.title)

    override fun name() = "Digest UI"
}
