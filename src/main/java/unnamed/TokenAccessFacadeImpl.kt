/*
 * Forwards each TokenAccessFacade call straight to AuthRepository, adding no caching, threading or
 * error handling of its own; the access data are the repository's stored credentials.
 */
package unnamed

import io.reactivex.Single

/**
 * Reads the tokens through the auth repository; a stale session token is renewed there.
 */
class TokenAccessFacadeImpl(private val authRepository: AuthRepository) : TokenAccessFacade {

    override fun getAccessData(): Single<AccessData> = authRepository.getStoredCredentials()

    override fun getSessionToken(): Single<String> = authRepository.getSessionToken()

    override fun getDeviceId(): Single<String> = authRepository.getDeviceId()
}
