package unnamed

/** The row at the end of a list while its next page loads. */
class LoadingItem
