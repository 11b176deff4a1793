package unnamed

/**
 * Pairs display text with its target url.
 */
class LinkItem(val text: String, val url: String)
