/*
 * Classifies a link inside a Single, so a blank link reaches the subscriber as an error instead of
 * a throw.
 */
package unnamed

import io.reactivex.Single

/**
 * Tells a link opened from the video of the day apart (DigestVideoFragment): a video of the
 * portal (`.../video/<id>`), a playlist (`.../video/playlist/<id>`) or another page; a blank link
 * fails.
 */
class ResolveVideoLinkInteractor {
    fun resolve(url: String): Single<ResolveResult> = Single.fromCallable<ResolveResult> {
        require(url.isNotBlank()) { "empty link" }
        val path = android.net.Uri.parse(url).path.orEmpty()
        // /video/playlist/42 gives 42 and then a playlist. A path without a match, or with digits
        // too long for a Long, gives a page.
        val id = Regex("/video/(?:playlist/)?(\\d+)").find(path)?.groupValues?.get(1)?.toLongOrNull()
        when {
            id == null -> ResolvedPage(url)
            path.contains("/video/playlist/") -> ResolvedPlaylist(id)
            else -> ResolvedVideo(id)
        }
    }
}
