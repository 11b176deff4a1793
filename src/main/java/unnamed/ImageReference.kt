package unnamed

/**
 * Content block pairing a gallery photo with a URL string.
 */
class ImageReference(
    val image: GalleryPhoto,
    val url: String
): ContentBlock
