package unnamed

import io.reactivex.Single

/**
 * Resolves a link opened from a media screen: an article of the portal (a path ending in its
 * number) is [LinkResolved], any other web link [LinkOpened]; a blank link fails. [resolve] tells a
 * video screen's link apart: a video, a playlist, or another page.
 */
class ResolveLinkInteractor {
    fun resolveLink(url: String): Single<Any> = Single.fromCallable<Any> {
        require(url.isNotBlank()) { "empty link" }
        val id = Regex("/(\\d+)/?(?:[?#].*)?$").find(url)?.groupValues?.get(1)?.toLongOrNull()
        if (id != null && id > 0) LinkResolved(id) else LinkOpened(url)
    }

    fun resolve(url: String): Single<ResolveResult> = Single.fromCallable<ResolveResult> {
        require(url.isNotBlank()) { "empty link" }
        val path = android.net.Uri.parse(url).path.orEmpty()
        val id = Regex("/video/(?:playlist/)?(\\d+)").find(path)?.groupValues?.get(1)?.toLongOrNull()
        when {
            id == null -> ResolvedPage(url)
            path.contains("/video/playlist/") -> ResolvedPlaylist(id)
            else -> ResolvedVideo(id)
        }
    }
}
