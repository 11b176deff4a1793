package unnamed

/** The local news lists an analytics event names. */
enum class NewsSection { FAVORITES, HISTORY }
