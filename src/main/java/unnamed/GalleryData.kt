package unnamed

/**
 * An article's gallery as the gallery screen shows it: its photos, the one tapped ([position])
 * and the gallery's title.
 */
class GalleryData(
    val photos: List<GalleryPhoto>,
    val position: Int,
    val title: String = ""
)
