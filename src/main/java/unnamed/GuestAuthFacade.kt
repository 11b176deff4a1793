/*
 * Answers every account question as a guest: each check emits false at once and logout reports
 * false.
 */
package unnamed

import io.reactivex.Single

/** The reader's account when the app has no account graph: a guest, never signed in. */
object GuestAuthFacade : AuthFacade {
    override fun isAuthorized(): Boolean = false
    override fun checkAuth(): Single<Boolean> = Single.just(false)
    override fun checkAuthorization(): Single<Boolean> = Single.just(false)
    /**
     * Asking for account data always throws, so callers must check isAuthorized first.
     */
    override fun getUserData(): AccessData = throw IllegalStateException("a guest has no account")
    override fun logout(): Single<Boolean> = Single.just(false)
}
