/*
 * Passes notification requests straight to the profile API, serving them as a
 * NotificationsProvider.
 */
package unnamed

/** The notifications source of the profile component: the profile API's list. */
class ProfileService(private val api: ProfileApi) : NotificationsProvider {

    override fun getNotifications(): AsyncSingle<List<UserNotification>> = api.getNotifications()
}
