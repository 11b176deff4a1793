/*
 * Decides from the link's path alone, using its last run of digits and which segments it contains;
 * execute defers this work until subscription.
 */
package unnamed

import io.reactivex.Single

/**
 * Tells what a link met in the news opens: the app's own news page (its number is the news id),
 * a photo gallery or a video of the day (their id), a rubric's page (/text/<rubric>/, its list),
 * or else a plain web page.
 */
class ResolveNewsLinkInteractor {
    fun execute(link: String): Single<NewsLinkResult> = Single.fromCallable { resolve(link) }

    private fun resolve(link: String): NewsLinkResult {
        val path = android.net.Uri.parse(link).path.orEmpty()
        // The last run of digits anywhere in the path becomes the id, so /text/sport/7/123/ gives
        // 123.
        val id = NUMBER.findAll(path).lastOrNull()?.value
        return when {
            // With no digits at all, /text/sport/ gives Rubric("sport"). matchEntire rejects any
            // extra segment, and such a path falls back to Web.
            id == null -> RUBRIC.matchEntire(path)?.let { NewsLinkResult.Rubric(it.groupValues[1]) } ?: NewsLinkResult.Web(link)
            // The checks run in this order, so a path containing both /photo and /text/ counts as
            // a photo.
            path.contains("/photo") -> PhotoLinkResult(id)
            path.contains("/video") -> VideoLinkResult(id)
            // A run of digits too long for a Long makes toLong throw, and that error reaches the
            // Single.
            path.contains("/text/") || path.contains("/news/") -> NewsLinkResult.News(id.toLong())
            else -> NewsLinkResult.Web(link)
        }
    }

    private companion object {
        val NUMBER = Regex("\\d+")
        val RUBRIC = Regex("/text/([\\w-]+)/?")
    }
}
