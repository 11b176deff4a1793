/*
 * Contract for keeping a video strip for the video tab.
 */
package unnamed

import io.reactivex.Single

/** Hands the digest's video strip to the video tab; true when it was kept. */
interface SetVideoShortsBundle {
    /**
     * Emits true when the strip was kept and false when it was rejected.
     */
    fun execute(batch: ItemBatch): Single<Boolean>
}
