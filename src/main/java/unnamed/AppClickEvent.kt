/*
 * An analytics event that carries the app title and is filed under "OtherApps".
 */
package unnamed

/** A tap on one of the other apps in the settings, by its shown title. */
class AppClickEvent(override val title: String) : AnalyticsEvent {
    override fun category(): String = "OtherApps"
}
