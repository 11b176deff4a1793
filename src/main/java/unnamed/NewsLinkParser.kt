/*
 * Parses URLs with android.net.Uri and takes the last digit run of the path, cut at "/comments",
 * as the record number; isNewsLink adds a scheme check on top.
 */
package unnamed

import android.net.Uri

/**
 * Reads the app's news links (a record's page: its path ends in the record number, as
 * "/text/1001/"; a comment link adds "comments/" after it).
 */
object NewsLinkParser {
    private val NUMBER = Regex("\\d+")

    /** The record number of a news link (the last number of its path before "comments"), else 0. */
    fun parseNewsId(url: String): Long {
        // Example: "/text/1001/comments/55/" is cut to "/text/1001", so 1001 wins over 55.
        val path = Uri.parse(url).path.orEmpty().substringBefore("/comments")
        // A digit run too long for Long gives null here, which becomes 0.
        return NUMBER.findAll(path).lastOrNull()?.value?.toLongOrNull() ?: 0L
    }

    /** Whether [url] is a news page of the app's sites (a path with a record number). */
    fun isNewsLink(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // A link with no scheme (a relative link) passes this check; any scheme other than http or
        // https is rejected.
        if (scheme != null && scheme != "http" && scheme != "https") return false
        return parseNewsId(url) > 0
    }
}
