package unnamed

/** A link to a playlist of the portal's videos (`.../video/playlist/<id>`). */
class ResolvedPlaylist(val id: Long) : ResolveResult()
