/*
 * Enumerates the three screen values; name() returns each entry's spelling exactly as written.
 */
package unnamed

/** The screens the analytics events name (EventBus.trackScreen / postWithSource / sendShareEvent). */
enum class AnalyticsScreen {
    PHOTO_OF_THE_DAY,
    VIDEO_OF_THE_DAY,

    /** The editors' notifications list. */
    Notifications
}
