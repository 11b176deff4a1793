/*
 * Builds one analytics event. name() is fixed, and params() always sends all four keys, with ""
 * when rubric or title keep their defaults. The content type and screen name are sent as their
 * toString() text.
 */
package unnamed

/** Analytics screen view: a news screen (the digest of a rubric) was shown, with its title. */
class NewsViewEvent(
    private val contentType: ContentType,
    private val screenName: ScreenName,
    private val rubric: String = "",
    title: String = ""
) : AnalyticsEvent {
    private val pageTitle = title

    override fun params(): Map<String, String> =
        mapOf("Content" to contentType.toString(), "Screen" to screenName.toString(), "Rubric" to rubric, "Title" to pageTitle)

    override fun name() = "Screen view"
}
