package unnamed

/** A comment link resolved to the app's record page [url]; [page] is the comments page it names. */
data class LinkResolveSuccess(val url: String, val page: String?)
