/*
 * Reordering these entries changes their ordinal values.
 */
package unnamed

/** What the user did with a block: saw it, tapped it or scrolled it. */
enum class ClickEventType {
    View,
    Click,
    Scroll
}
