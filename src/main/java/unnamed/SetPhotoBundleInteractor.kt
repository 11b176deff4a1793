/*
 * Keeps a photo bundle only when its position points at one of its photos.
 */
package unnamed

import io.reactivex.Single

/** Keeps the photos of the day for DigestPhotoFragment; no photos or a position outside them is not kept. */
class SetPhotoBundleInteractor(private val mediaRepository: MediaRepository) : SetPhotoBundle {
    /**
     * fromCallable runs the check and the save on whichever thread subscribes, because no
     * scheduler is applied here.
     */
    override fun execute(bundle: PollList): Single<Boolean> = Single.fromCallable {
        // An empty list fails, and so does an out-of-range position. For example, position 4 with
        // 4 photos yields false without saving.
        if (bundle.photos.isEmpty() || bundle.position !in bundle.photos.indices) return@fromCallable false
        mediaRepository.savePhotoBundle(bundle)
        true
    }
}
