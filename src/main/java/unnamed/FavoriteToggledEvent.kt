package unnamed

/** Posted when a news item was added to or taken off the favourites: the digest marks it as read. */
class FavoriteToggledEvent(val newsId: Long) : BusEvent
