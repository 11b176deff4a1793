package unnamed

/** A supercover of the digest: a big picture over a lead article, its theme and links. */
class SavedNewsItem(
    val id: Long,
    val labelTitle: String,
    val image: GalleryPhoto?,
    val links: List<NewsLink>,
    val recordDetails: NewsDetails?,
    val themeDetails: NewsTag?
)
