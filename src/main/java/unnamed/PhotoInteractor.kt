/*
 * Wraps the repository's current photo bundle in a Single; the read runs on subscription, on the
 * subscriber's thread, and a null bundle becomes a NoSuchElementException error.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** Reads the photos of the day the digest handed over; none opened gives an error. Results come on the main thread. */
class PhotoInteractor(private val mediaRepository: MediaRepository) : GetPhotoBundleInteractor {
    override fun getPhotoBundle(): Single<PollList> =
        Single.fromCallable { mediaRepository.photoBundle() ?: throw NoSuchElementException("no photos opened") }
            .observeOn(AndroidSchedulers.mainThread())
}
