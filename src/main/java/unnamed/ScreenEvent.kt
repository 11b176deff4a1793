package unnamed

/** Analytics screen view of a news list: the section, how it shows, its rubric, tag and list tag. */
class ScreenEvent(
    val section: ScreenSection,
    val viewType: ViewType,
    val rubric: String = "",
    val tag: String = "",
    val listTag: String = ""
) : AnalyticsEvent {
    override fun name() = "Screen $section"

    override fun params(): Map<String, String> =
        mapOf("Type" to viewType.toString(), "Rubric" to rubric, "Tag" to tag, "List" to listTag)
}
