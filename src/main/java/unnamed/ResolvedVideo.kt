package unnamed

/** A link to one video of the portal (`.../video/<id>`). */
class ResolvedVideo(val id: Long) : ResolveResult()
