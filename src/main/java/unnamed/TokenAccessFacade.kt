/*
 * Each value comes as an RxJava Single, so callers chain or combine them without blocking.
 */
package unnamed

import io.reactivex.Single

/**
 * What signed requests need from the account: the access data, the session token and the
 * device id.
 */
interface TokenAccessFacade {
    fun getAccessData(): Single<AccessData>
    fun getSessionToken(): Single<String>
    fun getDeviceId(): Single<String>
}
