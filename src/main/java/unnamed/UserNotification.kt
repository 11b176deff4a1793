/*
 * Adds a read flag to the base notification item and passes every other field straight to it; the
 * defaults give an empty, unread item with a visible badge.
 */
package unnamed

/** A notification with the user's read state (kept in the profile realm). */
class UserNotification(
    newsId: Long = 0,
    notificationId: Long = 0,
    shortTitle: String = "",
    isVisibleBadge: Boolean = true,
    tag: String = "",
    example: String = "",
    val isRead: Boolean = false
) : NotificationItem(newsId, notificationId, shortTitle, isVisibleBadge, tag, example) {

    /**
     * Returns the same value as notificationId, for code that looks items up by id.
     */
    val id: Long
        get() = notificationId
}
