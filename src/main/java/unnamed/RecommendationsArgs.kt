package unnamed

/** Where the recommended news start: from [timestamp] and [offset], in region [regionId] (0: the user's). */
class RecommendationsArgs(val timestamp: Long = 0L, val regionId: Long = 0L, val offset: Int = 0, val fromPush: Boolean = false)
