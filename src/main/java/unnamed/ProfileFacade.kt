/*
 * Rx contract for profile reads and updates. Every method returns a Single that emits one result
 * or an error.
 */
package unnamed

import io.reactivex.Single

/**
 * The profile side of the account for the screens: the signed-in user's profile (stored or fresh),
 * other users' profiles, and updates.
 */
interface ProfileFacade {
    /** The signed-in user's profile; [force] asks the server even when one is stored. */
    fun getProfile(force: Boolean): Single<Profile>

    /** Another user's public profile. */
    fun getProfile(userId: Long): Single<Profile>

    /**
     * In ProfileFacadeImpl, useCache true behaves like getProfile(false), and false like
     * getProfile(true).
     */
    fun getCurrentProfile(useCache: Boolean): Single<Profile>

    /** Reloads the signed-in user's profile from the server; true when it worked. */
    fun updateProfile(): Single<Boolean>

    /** Sends the edited profile; gives the profile as the server now has it. */
    fun updateProfile(profile: Profile, photoUrl: String?): Single<Profile>

    /**
     * In ProfileFacadeImpl, this runs the same reload as updateProfile() with no arguments.
     */
    fun loadProfile(): Single<Boolean>

    /** Refreshes the stored user after the session changed. */
    fun getUser(): Single<Profile>

    /** The signed-in user's id ("" for a guest). */
    fun getUserId(): Single<String>

    /** Refreshes what depends on a comment of the user (its author's profile). */
    fun updateComment(commentId: Long): Single<Boolean>
}
