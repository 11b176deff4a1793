/*
 * Keeps the notifications' read state behind two sets of names: the full-name methods are the ones
 * an implementation supplies, and save, count and toItems only forward to them, so both names
 * always give the same result.
 */
package unnamed

import io.reactivex.Single

/**
 * The notifications' read state, kept per notification id (RealmNotificationStore). The short
 * verbs the repository uses are the same operations.
 */
interface NotificationStore {
    fun saveNotifications(notifications: List<UserNotification>): Boolean

    /** The given notifications with their stored read state. */
    fun getUserNotifications(notifications: List<UserNotification>): List<UserNotification>

    /**
     * isEnabled derives its answer from this count, read only when its Single is subscribed.
     */
    fun getUnreadCount(): Int

    fun markAllAsRead(): Single<Boolean>

    /** Whether any stored notification is unread. */
    fun isEnabled(): AsyncSingle<Boolean> = Single.fromCallable { getUnreadCount() > 0 }

    fun save(notifications: List<UserNotification>): Boolean = saveNotifications(notifications)

    fun count(): Int = getUnreadCount()

    fun toItems(notifications: List<UserNotification>): List<Item2> = getUserNotifications(notifications)
}
