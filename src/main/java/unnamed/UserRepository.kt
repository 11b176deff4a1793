/*
 * Answers user queries as RxJava Singles by combining a remote provider, local storage and a
 * connectivity check. Network-backed public methods check connectivity when called, not when
 * subscribed, and return a NoInternetConnectionException error when offline. Profiles obtained
 * through verification or through the profile-plus-account fetch are saved to storage on success.
 * getProfile chooses between a forced remote fetch and a stored profile, which is refreshed only
 * if it is verified and the device is online.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException

class UserRepository(
        private val userProvider: UserProvider,
        private val userStorage: UserStorage,
        private val networkManager: NetworkManager
) : UserRepositoryContract {

    override fun isLoggedIn(): Single<Boolean> {
        return Single.fromCallable { userStorage.isLoggedIn() }
    }

    /**
     * On success the profile is saved before being mapped to its verified status, so storage is
     * updated even though the caller only sees the Boolean.
     */
    override fun verifyProfile(userProfile: Profile, accountId: Int, verificationCode: String?): Single<Boolean> {
        return if (networkManager.isConnected()) {
            userProvider.sendVerification(userProfile, accountId, verificationCode)
                    .doOnSuccess { userStorage.saveProfile(it) }
                    .map { it.isVerified() }
        } else {
            Single.error(NoInternetConnectionException())
        }
    }

    override fun checkAuth(userId: String, authToken: String, accountId: Int): Single<Boolean> {
        return if (networkManager.isConnected()) {
            userProvider.checkAuth(userId, authToken, accountId)
        } else {
            Single.error(NoInternetConnectionException())
        }
    }

    /**
     * Unlike the getProfile paths, the profile fetched here is not saved to storage.
     */
    override fun fetchProfileById(userId: String, accountId: Int): Single<Profile> {
        return if (networkManager.isConnected()) {
            userProvider.fetchProfile(userId, "", accountId)
        } else {
            Single.error(NoInternetConnectionException())
        }
    }

    /**
     * Example: with forcePull true but offline, the call falls through to fetchIfNeeded and
     * returns the stored profile. With forcePull false and online, it still refreshes if the
     * stored profile is verified.
     */
    override fun getProfile(userId: String, authToken: String, accountId: Int, forcePull: Boolean): Single<Profile> {
        return if (forcePull && networkManager.isConnected()) {
            fetchProfileWithAccount(userId, authToken, accountId)
        } else {
            fetchIfNeeded(userId, authToken, accountId)
        }
    }

    /**
     * Storage is read on subscription, and this connectivity check also runs then, later than the
     * checks in the public methods.
     */
    private fun fetchIfNeeded(userId: String, authToken: String, accountId: Int): Single<Profile> {
        return Single.fromCallable { userStorage.loadProfile() }
                .flatMap { profile ->
                    if (profile.isVerified() && networkManager.isConnected()) {
                        fetchProfileWithAccount(userId, authToken, accountId)
                    } else {
                        Single.just(profile)
                    }
                }
    }

    /**
     * Both requests must succeed for a result. The profile is copied with the account's hasProfile
     * value and then saved.
     */
    private fun fetchProfileWithAccount(userId: String, authToken: String, accountId: Int): Single<Profile> {
        return userProvider.fetchProfile(userId, authToken, accountId)
                .zipWith(userProvider.fetchAccount(authToken, accountId)) { profile, account ->
                    profile.copy(hasProfile = account.hasProfile)
                }
                .doOnSuccess { userStorage.saveProfile(it) }
    }

    /**
     * clearAll runs only when the Single is subscribed, and its result is emitted.
     */
    override fun clear(): Single<Boolean> = Single.fromCallable { userStorage.clearAll() }
}
