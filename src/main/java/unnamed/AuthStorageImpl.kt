/*
 * Stores every value under its own SharedPreferences key. Each write uses apply, so later reads in
 * the process see it at once while the disk write happens in the background. Missing strings read
 * back as empty, and the session token is rebuilt from two keys.
 */
package unnamed

import android.content.SharedPreferences
import java.util.UUID

/**
 * Keeps the tokens in the app's shared preferences. The device id is made once, on first use.
 */
class AuthStorageImpl(private val prefs: SharedPreferences) : AuthStorage {

    override fun getAccessToken(): String = prefs.getString(KEY_ACCESS_TOKEN, "") ?: ""

    override fun setAccessToken(token: String) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, token).apply()
    }

    override fun getUserId(): String = prefs.getString(KEY_USER_ID, "") ?: ""

    override fun setUserId(userId: String) {
        prefs.edit().putString(KEY_USER_ID, userId).apply()
    }

    override fun getSessionToken(): SessionToken {
        val value = prefs.getString(KEY_SESSION_TOKEN, "") ?: ""
        // An absent expiry is read as 0L; the value and the expiry are handed to
        // SessionTokenFactory exactly as stored.
        return SessionTokenFactory.create(value, prefs.getLong(KEY_SESSION_EXPIRES, 0L))
    }

    override fun storeSessionToken(token: SessionToken) {
        // Value and expiry go through one editor, so both keys are applied together.
        prefs.edit()
            .putString(KEY_SESSION_TOKEN, token.value())
            .putLong(KEY_SESSION_EXPIRES, token.expiresAt())
            .apply()
    }

    override fun getDeviceId(): String {
        // A missing key and an empty stored string both count as no id, and a new one is made.
        val stored = prefs.getString(KEY_DEVICE_ID, null)
        if (!stored.isNullOrEmpty()) return stored
        // A random UUID; it is stored so that later calls return this same id.
        val created = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, created).apply()
        return created
    }

    /**
     * Renaming a key strands any value already stored under the old name.
     */
    companion object {
        const val KEY_ACCESS_TOKEN = "auth_access_token"
        const val KEY_USER_ID = "auth_user_id"
        const val KEY_SESSION_TOKEN = "auth_session_token"
        const val KEY_SESSION_EXPIRES = "auth_session_expires"
        const val KEY_DEVICE_ID = "auth_device_id"
    }
}
