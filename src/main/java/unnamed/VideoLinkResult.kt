package unnamed

/** A link that opens a video (its id). */
class VideoLinkResult(val id: String) : NewsLinkResult()
