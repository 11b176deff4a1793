package unnamed

/** A link that leaves the app (the browser shows it). */
class LinkOpened(val url: String)
