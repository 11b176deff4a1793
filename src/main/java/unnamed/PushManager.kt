/*
 * Every member has a default, so an implementation overrides only what it supports. By default,
 * push reports itself off and every call does nothing.
 */
package unnamed

/**
 * The push service as the app uses it: on/off, the user and region tags, and the user's token.
 * PushManagerImpl is the OneSignal-backed one.
 */
interface PushManager {
    fun setUserId(userId: String) {}
    fun clearUserData() {}
    fun setPushEnabled(enable: Boolean) {}
    fun isPushEnabled(): Boolean = false
    fun syncTags() {}
    fun initialize() {}

    var isEnabled: Boolean
        get() = isPushEnabled()
        set(value) = setPushEnabled(value)

    /** Registers again, e.g. after the region changed. */
    fun reregister() = syncTags()

    /** A user signed in: the pushes are tied to the user. */
    fun onUserAuthorized() = syncTags()

    /**
     * setToken only forwards its argument to setUserId.
     */
    fun setToken(userId: String) = setUserId(userId)
}
