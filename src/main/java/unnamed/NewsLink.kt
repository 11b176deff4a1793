/*
 * Holds one read-also link; id is recomputed from url on every read.
 */
package unnamed

/**
 * A link to another news item in an article's "read also" block: its title and URL. The item's
 * id is the last number in the URL's path (".../news/123/" or ".../123"), 0 when there is none.
 */
data class NewsLink(
    val title: String,
    val url: String
) {
    /**
     * Example: ".../news/123/?a=1" matches "123/?a=1", giving 123. A URL ending in letters gives
     * 0.
     */
    val id: Long
        get() = Regex("(\\d+)/?(?:[?#].*)?$").find(url)?.groupValues?.get(1)?.toLongOrNull() ?: 0L

    fun title(): String = title

    fun url(): String = url
}
