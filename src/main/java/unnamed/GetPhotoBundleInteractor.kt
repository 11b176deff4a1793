/*
 * Contract for getting the digest day's photo set as one Single.
 */
package unnamed

import io.reactivex.Single

/** The photos of the day the digest opened (PhotoInteractor). */
interface GetPhotoBundleInteractor {
    fun getPhotoBundle(): Single<PollList>
}
