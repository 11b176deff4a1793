/*
 * Lists the two user actions on a block that analytics records.
 */
package unnamed

/** What the user did with a block (the videos of the day), for analytics. */
enum class EventAction {
    View,
    Scroll
}
