package unnamed

/** Which news list a row was opened from (analytics). */
enum class ListType { List, Favorite, History }
