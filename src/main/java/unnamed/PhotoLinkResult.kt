package unnamed

/** A link that opens a photo gallery (its id). */
class PhotoLinkResult(val id: String) : NewsLinkResult()
