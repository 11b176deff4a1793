package unnamed

/**
 * A photo of an article or gallery: its URL (a template whose "##" token takes the shown width),
 * caption, author and size. [position] is its index in the article's gallery; NewsDetailsListFactory
 * numbers the photos after the list is built, so it is mutable.
 */
data class GalleryPhoto(
    val path: String,
    val description: String?,
    val author: String?,
    override val width: Int,
    override val height: Int,
    var position: Int = 0
) : ContentBlock, ImageAttachment {

    /** The URL template of the photo (the path is a whole URL). */
    val imageUrl: String
        get() = path

    /** The same template, as an attached image (an audio track's cover). */
    override val url: String
        get() = path

    /** A photo is known by its place in the gallery. */
    val id: Int
        get() = position

    /** The path is already absolute, so there is no separate domain. */
    val domain: String
        get() = ""

    /** The token of the path that stands for the requested size. */
    val sizePattern: String
        get() = "##"
}
