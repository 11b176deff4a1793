package unnamed

/**
 * Push notifications of the app (PushManagerImpl on OneSignal): the device's subscription, the
 * region tags it is sent by, and the user it belongs to.
 */
interface PushManager {
    /** Restores the push state on start; the first start also enables push. */
    fun initialize()

    fun setUserId(userId: String)

    /** On log-out: the device forgets the user and its push ids. */
    fun clearUserData()

    fun setPushEnabled(enable: Boolean)

    fun isPushEnabled(): Boolean

    /** Re-sends the region tags when the stored ones are out of date. */
    fun syncTags()

    /** The profile's push switch. */
    var isEnabled: Boolean
        get() = isPushEnabled()
        set(value) = setPushEnabled(value)

    /** After the region changed: the tags of the new region replace the old ones. */
    fun reregister() = syncTags()

    /** After log-in: the tags are brought up to date for the signed-in device. */
    fun onUserAuthorized() = syncTags()

    /** Binds the device to the user with this id. */
    fun setToken(userId: String) = setUserId(userId)
}
