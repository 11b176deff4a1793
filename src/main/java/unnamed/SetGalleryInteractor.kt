/*
 * Checks the tapped position and saves the gallery for the gallery screen.
 */
package unnamed

/**
 * Hands an article's gallery to the gallery screen: its photos, the one tapped (by its place in
 * the gallery) and the article's title. An empty gallery or a place outside it opens nothing.
 */
class SetGalleryInteractor(private val mediaRepository: MediaRepository) {
    fun execute(photos: List<GalleryPhoto>, position: Int, title: String = ""): Boolean {
        // This check also rejects an empty list, whose index range is empty. With 3 photos, a
        // position of 3 or -1 returns false and nothing is saved.
        if (position !in photos.indices) return false
        mediaRepository.saveGallery(GalleryData(photos, position, title))
        return true
    }
}
