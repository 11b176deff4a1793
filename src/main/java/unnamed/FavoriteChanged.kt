package unnamed

/** An article went into the favourites or out of them (posted on the app's event bus). */
class FavoriteChanged(val newsId: Long, val isFavorite: Boolean)
