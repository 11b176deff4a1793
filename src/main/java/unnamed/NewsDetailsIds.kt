package unnamed

/** The article's id as the lists and pagers read it. */
val NewsDetails.newsId: Long
    get() = id
