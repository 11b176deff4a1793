package unnamed

/** Where an article's video plays when tapped (see Context.playerMode). */
enum class PlayerMode { INLINE, FULLSCREEN }
