package unnamed

/** Published on the event stream when an article was put into or taken out of the favourites. */
class FavoriteChanged(val newsId: Long, val isFavorite: Boolean) : Event()
