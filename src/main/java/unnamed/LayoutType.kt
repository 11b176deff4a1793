/*
 * Every value arranges sections the same way, so the enum value does not change the result of
 * arrange. For example, [DigestStatus with no items, an empty section, a section of three] becomes
 * [DigestStatus, the section of three], in the same order.
 */
package unnamed

/**
 * The digest's layout for a screen kind: phones show the sections one under another; tablets
 * show the same sections in their grid, led by the screen's title section.
 */
enum class LayoutType {
    PHONE,
    TABLET,
    TABLET_LARGE,
    DEFAULT;

    /**
     * The sections in the order this layout shows them: empty sections are dropped; the stories
     * row stays (it shows the stories the stories controller holds, or hides itself).
     */
    fun arrange(items: List<FeedElement>): List<FeedElement> =
        items.filter { it is DigestStatus || it.getItems().isNotEmpty() }
}
