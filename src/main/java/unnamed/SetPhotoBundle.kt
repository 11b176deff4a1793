/*
 * Contract for keeping a photo bundle for the photo screen.
 */
package unnamed

import io.reactivex.Single

/** Hands the photos of the day and the tapped one to the photo screen; true when they were kept. */
interface SetPhotoBundle {
    /**
     * Emits true when the bundle was kept and false when it was rejected.
     */
    fun execute(bundle: PollList): Single<Boolean>
}
