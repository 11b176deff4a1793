package unnamed

/** A link that is not one of the app's records ([url] opens as a web page). */
data class LinkResolveFailure(val url: String)
