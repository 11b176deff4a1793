/*
 * The repository contract. Several members have defaults that only forward to abstract members
 * with their arguments reordered or renamed.
 */
package unnamed

import io.reactivex.Single

/**
 * Profiles: the signed-in user's (stored, refreshed from the server when asked) and other users'.
 */
interface UserRepositoryContract {
    fun isLoggedIn(): Single<Boolean>
    /**
     * verificationCode may be null.
     */
    fun verifyProfile(userProfile: Profile, accountId: Int, verificationCode: String?): Single<Boolean>
    fun checkAuth(userId: String, authToken: String, accountId: Int): Single<Boolean>
    fun fetchProfileById(userId: String, accountId: Int): Single<Profile>
    fun getProfile(userId: String, authToken: String, accountId: Int, forcePull: Boolean): Single<Profile>

    /** Whether the user [uid] is the signed-in user [userId]. */
    fun hasAccess(uid: String, userId: String, regionId: Int): Single<Boolean> = Single.just(uid == userId && uid.isNotEmpty())

    /**
     * Only reorders the arguments: the token comes first here but second in getProfile, and force
     * becomes forcePull.
     */
    fun loadProfile(token: String, userId: String, regionId: Int, force: Boolean): Single<Profile> =
        getProfile(userId, token, regionId, force)

    /**
     * Forwards to fetchProfileById, which takes no auth token, only the uid and the region.
     */
    fun getUserById(uid: String, regionId: Int): Single<Profile> = fetchProfileById(uid, regionId)

    /** Forgets the stored profile (sign-out). */
    fun clear(): Single<Boolean>
}
