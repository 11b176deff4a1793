/*
 * The contract for the user API calls. Every call returns a Single, so nothing runs until it is
 * subscribed.
 */
package unnamed

import io.reactivex.Single

/**
 * The user API: profiles, the account behind an access token, and profile updates.
 */
interface UserProvider {
    fun fetchProfile(userId: String, authToken: String, accountId: Int): Single<Profile>
    fun fetchAccount(authToken: String, accountId: Int): Single<Account>
    /**
     * In UserProfileProviderImpl this answers true or false instead of failing.
     */
    fun checkAuth(userId: String, authToken: String, accountId: Int): Single<Boolean>

    /** Sends the changed profile; gives the profile as the server now has it. */
    fun sendVerification(userProfile: Profile, accountId: Int, verificationCode: String?): Single<Profile>
}
