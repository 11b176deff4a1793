/*
 * Holds one audio content block: author, description, URL and an optional photo.
 */
package unnamed

data class AudioItem(
    val author: String,
    val description: String,
    val photoItem: GalleryPhoto?,
    val url: String

) : ContentBlock
