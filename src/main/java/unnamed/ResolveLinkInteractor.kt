/*
 * Resolves the link on subscription. A blank link fails the Single with IllegalArgumentException.
 */
package unnamed

import io.reactivex.Single

/**
 * Resolves a link opened from a media screen: an article of the portal (a path ending in its
 * number) is [LinkResolved], any other web link [LinkOpened]; a blank link fails.
 */
class ResolveLinkInteractor {
    fun resolveLink(url: String): Single<Any> = Single.fromCallable<Any> {
        require(url.isNotBlank()) { "empty link" }
        // For example, /news/12345/?utm=1 gives 12345, while /about has no trailing number. An id
        // of 0 also opens as a web link.
        val id = Regex("/(\\d+)/?(?:[?#].*)?$").find(url)?.groupValues?.get(1)?.toLongOrNull()
        if (id != null && id > 0) LinkResolved(id) else LinkOpened(url)
    }
}
