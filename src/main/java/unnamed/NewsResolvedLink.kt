package unnamed

/** A link to a news page of the app ("/text/<id>/"). */
class NewsResolvedLink(id: Long) : DetailsResolvedLink(id)
