/*
 * Gives screens the sign-in state in two forms, a synchronous flag and single-shot Rx checks,
 * together with the user's access data and sign-out.
 */
package unnamed

import io.reactivex.Single

/**
 * The account as the screens see it: whether a user is signed in, and the session checks made
 * before actions that need one.
 */
interface AuthFacade {
    fun isAuthorized(): Boolean

    /** Whether a user is signed in now (read off the main thread). */
    fun checkAuth(): Single<Boolean>

    fun checkAuthorization(): Single<Boolean>

    /** The signed-in user's access data (empty for a guest). */
    fun getUserData(): AccessData

    /** Signs the user out. */
    fun logout(): Single<Boolean>
}
