/*
 * Reads the gallery that was opened from the media repository when subscribed, and delivers it on
 * the main thread.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** The gallery an article opened (its photos and the one tapped); none opened gives an error. Results come on the main thread. */
class GetGalleryListInteractor(private val mediaRepository: MediaRepository) {
    /**
     * There is no subscribeOn, so the lookup runs on the subscribing thread; a null gallery fails
     * with NoSuchElementException.
     */
    fun execute(): Single<GalleryData> =
        Single.fromCallable { mediaRepository.gallery() ?: throw NoSuchElementException("no gallery opened") }
            .observeOn(AndroidSchedulers.mainThread())
}
