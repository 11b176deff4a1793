/*
 * An analytics event named "Bottom Menu Tab" that carries the tab name under the key "Tab".
 */
package unnamed

/** Analytics: the user switched to a tab of the bottom bar. */
class TabSelectedEvent(private val tab: String) : AnalyticsEvent {
    override val name: String = "Bottom Menu Tab"

    override val values: Map<String, String>
        get() = mapOf("Tab" to tab)
}
