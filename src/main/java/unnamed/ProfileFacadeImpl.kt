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

    override fun getProfile(force: Boolean): Single<Profile> = userSessionManager.syncUser(force)

    override fun getProfile(userId: Long): Single<Profile> = userSessionManager.fetchUserById(userId)

    override fun getCurrentProfile(useCache: Boolean): Single<Profile> = userSessionManager.syncUser(!useCache)

    override fun updateProfile(): Single<Boolean> = userSessionManager.syncUser(true).map { it.isVerified() }

    override fun updateProfile(profile: Profile, photoUrl: String?): Single<Profile> =
        userUpdateInteractor.update(if (photoUrl.isNullOrEmpty()) profile else profile.copy(avatarUrl = photoUrl))

    override fun loadProfile(): Single<Boolean> = updateProfile()

    override fun getUser(): Single<Profile> = userSessionManager.syncUser(true)

    override fun getUserId(): Single<String> = userSessionManager.getUserId()

    override fun updateComment(commentId: Long): Single<Boolean> = updateProfile()

    /** Forgets the stored profile (after sign-out). */
    fun clear(): Single<Boolean> = userProfileInteractor.clear()
}
