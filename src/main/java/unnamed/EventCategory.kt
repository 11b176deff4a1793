/*
 * Lists the sources an analytics event can name.
 */
package unnamed

/** Where an analytics event comes from. */
enum class EventCategory {
    BottomMenu,
    VideoDay,
    PhotoDay,
    StoriesBlock,
    Auto
}
