/*
 * Lists the digest block events that analytics records.
 */
package unnamed

/** What happened to a digest block, for analytics. */
enum class EventType {
    PhotoOfDay,
    View,
    Scroll
}
