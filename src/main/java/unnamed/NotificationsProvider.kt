/*
 * One asynchronous fetch of the user's notifications list.
 */
package unnamed

/** Where the notifications come from (the profile API). */
interface NotificationsProvider {
    fun getNotifications(): AsyncSingle<List<UserNotification>>
}
