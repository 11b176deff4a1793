package unnamed

/** The digest's photos of the day as one row: a strip of the photos under the section's title. */
class PhotosSectionItem(val title: String, val items: List<ArticleItem>)
