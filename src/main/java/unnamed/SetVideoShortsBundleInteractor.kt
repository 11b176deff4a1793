/*
 * Keeps a video batch for the video tab only when it has items.
 */
package unnamed

import io.reactivex.Single

/** Keeps the digest's video strip for the video tab (VideoFragment); a strip without videos is not kept. */
class SetVideoShortsBundleInteractor(private val mediaRepository: MediaRepository) : SetVideoShortsBundle {
    override fun execute(batch: ItemBatch): Single<Boolean> = Single.fromCallable {
        // Null items count as empty, so such a batch yields false and is not saved.
        if (batch.items.isNullOrEmpty()) return@fromCallable false
        mediaRepository.saveVideoBatch(batch)
        true
    }
}
