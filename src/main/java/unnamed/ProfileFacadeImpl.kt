package unnamed

import io.reactivex.Single

/**
 * The profile facade over the session manager (tokens and profile loads), the update interactor
 * (profile edits) and the profile interactor (sign-out cleanup).
 */
class ProfileFacadeImpl(
    private val userSessionManager: UserSessionManager,
    private val userUpdateInteractor: UserUpdateInteractor,
    private val userProfileInteractor: UserProfileInteractor
) : ProfileFacade {

    override fun getProfile(force: Boolean): Single<Profile> = syncUser(force)

    override fun getProfile(userId: Long): Single<Profile> = userSessionManager.fetchUserById(userId)

    override fun getCurrentProfile(useCache: Boolean): Single<Profile> = syncUser(!useCache)

    /** After signing out (no user) the stored profile is forgotten and the answer is false. */
    override fun updateProfile(): Single<Boolean> = userSessionManager.getUserId().flatMap { userId ->
        if (userId.isEmpty()) clear().map { false } else userSessionManager.syncUser(true).map { it.isVerified() }
    }

    override fun updateProfile(profile: Profile, photoUrl: String?): Single<Profile> =
        userUpdateInteractor.update(if (photoUrl.isNullOrEmpty()) profile else profile.copy(avatarUrl = photoUrl))

    override fun loadProfile(): Single<Boolean> = updateProfile()

    override fun getUser(): Single<Profile> = userSessionManager.syncUser(true)

    override fun getUserId(): Single<String> = userSessionManager.getUserId()

    override fun updateComment(commentId: Long): Single<Boolean> = updateProfile()

    /** Forgets the stored profile (after sign-out). */
    fun clear(): Single<Boolean> = userProfileInteractor.clear()

    /**
     * The stored profile unless [force]; the stored one counts only when it is a user's (the
     * repository refreshes a stored profile but keeps none before the first forced load, as right
     * after signing in), else the server's.
     */
    private fun syncUser(force: Boolean): Single<Profile> =
        if (force) userSessionManager.syncUser(true)
        else userSessionManager.syncUser(false).flatMap { if (it.isVerified()) Single.just(it) else userSessionManager.syncUser(true) }
}
