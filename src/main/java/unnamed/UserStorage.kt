/*
 * Declares three abstract operations. Every other member is a default built on them, so an
 * implementation has to supply only clear, save and load.
 */
package unnamed

/**
 * Where the signed-in user's profile is kept between runs.
 */
interface UserStorage {
    fun clearAll(): Boolean
    fun saveUserProfile(userProfile: Profile): Boolean
    fun loadUserProfile(): Profile

    fun saveProfile(profile: Profile): Boolean = saveUserProfile(profile)

    /**
     * An alias of loadUserProfile, kept for callers that use the shorter name.
     */
    fun loadProfile(): Profile = loadUserProfile()

    /** A user is signed in when a real profile is stored. */
    fun isLoggedIn(): Boolean = loadUserProfile().isVerified()
}
