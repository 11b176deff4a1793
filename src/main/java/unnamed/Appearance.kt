/*
 * Three drawing styles; fromType maps a server string onto one of them.
 */
package unnamed

/**
 * How a digest item is drawn: as a news row, as an article card, or as its section decides.
 * The server gives it as an item's view type ("news", "articles"); the section configs store the
 * ItemType names.
 */
enum class Appearance {
    UNSPECIFIED,
    NEWS,
    ARTICLES;

    /**
     * fromType trims and lowercases first: " Article " gives ARTICLES, while null or "video" gives
     * UNSPECIFIED.
     */
    companion object {
        /** "news"/"NEWS" -> NEWS, "article(s)"/"ARTICLES" -> ARTICLES, anything else -> UNSPECIFIED. */
        @JvmStatic
        fun fromType(type: String?): Appearance = when (type?.trim()?.lowercase()) {
            "news" -> NEWS
            "articles", "article" -> ARTICLES
            else -> UNSPECIFIED
        }
    }
}
