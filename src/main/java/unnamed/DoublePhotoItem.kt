/*
 * Holds a captioned photo pair; firstPhoto and secondPhoto just return left and right.
 */
package unnamed

/** Two photos shown one over the other with a slider between them, and their caption. */
data class DoublePhotoItem(
    val description: String,
    val left: GalleryPhoto,
    val right: GalleryPhoto
) : ContentBlock {
    val firstPhoto: GalleryPhoto
        get() = left

    val secondPhoto: GalleryPhoto
        get() = right
}
