/*
 * Parses a link into an app destination inside a Single. fromCallable does the regex work when the
 * Single is subscribed, and observeOn delivers the result or the failure on the main thread.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Resolves the links of the media screens: "...?video=<n>" under an article gives a [VideoId],
 * an article page (its last path number is the article id) a [NewsId]; anything else fails.
 * Results come on the main thread.
 */
class LinkResolveInteractor : IResolveLinkInteractor {

    override fun resolve(url: String): Single<Any> = Single.fromCallable<Any> {
        // An article id is required even for video links. A missing number, a zero, or a number
        // too long for a Long makes the Single fail with IllegalArgumentException.
        val id = articleId(url) ?: throw IllegalArgumentException("not an article link: $url")
        // For example, ".../news/123/?video=45" gives id 123 and video "45", hence VideoId("123",
        // "45"). Without the query, the same path gives NewsId(123).
        val video = Regex("[?&]video=(\\d+)").find(url)?.groupValues?.get(1)
        if (video != null) VideoId(id.toString(), video) else NewsId(id)
    }.observeOn(AndroidSchedulers.mainThread())

    /**
     * The digits must be the last path segment, optionally followed by a slash and then a query or
     * fragment.
     */
    private fun articleId(url: String): Long? =
        Regex("/(\\d+)/?(?:[?#].*)?$").find(url)?.groupValues?.get(1)?.toLongOrNull()?.takeIf { it > 0 }
}
