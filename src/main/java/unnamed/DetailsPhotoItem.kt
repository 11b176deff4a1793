/*
 * Describes one photo content block: image URL, optional title and author, width, height, position
 * and type.
 */
package unnamed

data class DetailsPhotoItem(
        val imageUrl: String,
        val imageTitle: String?,
        val author: String?,
        val width: Int,
        val height: Int,
        var position: Int = 0,
        var imageType: String? = ""
) : ContentBlock
