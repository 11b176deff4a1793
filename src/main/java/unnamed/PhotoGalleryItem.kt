package unnamed

/** A photo gallery inside an article body. */
data class PhotoGalleryItem(val photos: List<GalleryPhoto>) : ContentBlock
