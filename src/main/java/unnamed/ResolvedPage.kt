package unnamed

/** A link that is neither a video nor a playlist: a page to open as it is. */
class ResolvedPage(val url: String) : ResolveResult()
