package unnamed

/** What an article's screen shows: the article, its list of rows, and every photo of it in order (the gallery). */
class DetailsContent(val news: NewsDetails, val items: List<Any>, val gallery: List<GalleryPhoto>)
