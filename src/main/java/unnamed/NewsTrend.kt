/*
 * NONE is the fallback: toArticle maps any stored trend other than "up" or "down" to it.
 */
package unnamed

/** Whether a news item's popularity is rising or falling; stored as "up"/"down". */
enum class NewsTrend {
    NONE,
    UP,
    DOWN
}
