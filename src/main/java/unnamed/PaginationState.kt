package unnamed

/**
 * Where a paged comment list stands after its first page: the page size asked for and the
 * article's total number of comments, so a screen knows whether more pages follow.
 */
data class PaginationState(val pageSize: Int, val total: Long) {
    /** True when the comments don't all fit on [pagesLoaded] pages. */
    fun hasMore(pagesLoaded: Int): Boolean = pagesLoaded.toLong() * pageSize < total
}
