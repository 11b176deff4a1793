/*
 * Passes each facade call to the repository, except the two session checks, which both go through
 * the push observer's auth-change stream.
 */
package unnamed

import io.reactivex.Single

/**
 * The auth facade over the auth repository; the push observer ties the pushes to the user once
 * a check finds one signed in.
 */
class AuthFacadeImpl(
    private val authRepository: AuthRepository,
    private val pushAuthObserver: PushAuthObserver
) : AuthFacade {

    override fun isAuthorized(): Boolean = authRepository.hasStoredToken()

    override fun checkAuth(): Single<Boolean> = pushAuthObserver.observeAuthChanges()

    override fun checkAuthorization(): Single<Boolean> = checkAuth()

    /**
     * blockingGet holds the calling thread until the stored credentials arrive, and rethrows the
     * error if that Single fails.
     */
    override fun getUserData(): AccessData = authRepository.getStoredCredentials().blockingGet()

    override fun logout(): Single<Boolean> = authRepository.logout()
}
