/*
 * The event name embeds the section, for example "Screen News". params always carries all four
 * keys, blank where unset. The page constructor, given 3, makes a LIST event tagged page_3.
 */
package unnamed

/** Analytics screen view of a news list: the section, how it shows, its rubric, tag and list tag. */
class ScreenEvent(
    val section: ScreenSection,
    val viewType: ViewType,
    val rubric: String = "",
    val tag: String = "",
    val listTag: String = ""
) : AnalyticsEvent {

    /** A row of the list opened from the given page. */
    constructor(section: ScreenSection, page: Int) : this(section, ViewType.LIST, listTag = "page_$page")
    override fun name() = "Screen $section"

    override fun params(): Map<String, String> =
        mapOf("Type" to viewType.toString(), "Rubric" to rubric, "Tag" to tag, "List" to listTag)
}
