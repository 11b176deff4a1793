/*
 * Singleton fallback whose Singles complete at once: access data always fail with
 * IllegalStateException, while the token and device id succeed with empty strings.
 */
package unnamed

import io.reactivex.Single

/** Token access without an account: no access data, an empty session token, no device id. */
object UnsignedTokenAccess : TokenAccessFacade {
    override fun getAccessData(): Single<AccessData> = Single.error(IllegalStateException("no account"))
    override fun getSessionToken(): Single<String> = Single.just("")
    override fun getDeviceId(): Single<String> = Single.just("")
}
