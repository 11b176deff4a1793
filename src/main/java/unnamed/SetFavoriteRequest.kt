package unnamed

/** Put an article into the favourites, or take it out. */
class SetFavoriteRequest(val newsId: Long, val isFavorite: Boolean)
