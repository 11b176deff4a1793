/*
 * Contract for keeping the videos that the video screen opens.
 */
package unnamed

import io.reactivex.Single

/** Hands the videos a tap opens to the video-of-the-day screen; true when they were kept. */
interface SetVideoBundle {
    /**
     * Emits true when the videos were kept and false when they were rejected.
     */
    fun execute(params: VideoBundleParams): Single<Boolean>
}
