/*
 * Resolution is asynchronous: the Single emits the id object or an error.
 */
package unnamed

import io.reactivex.Single

/** Tells what a link leads to: an article ([NewsId]) or a video ([VideoId]); other links fail. */
interface IResolveLinkInteractor {
    fun resolve(url: String): Single<Any>
}
