package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Reads the videos the digest handed over. A video of the day that was never opened gives an
 * error (the screen shows nothing); the strip waits for the digest's first load. Results come on
 * the main thread.
 */
class VideoInteractor(private val mediaRepository: MediaRepository) : GetVideoBundleInteractor {

    override fun getVideoBundle(): Single<RubricInfo> =
        Single.fromCallable { mediaRepository.videoBundle() ?: throw NoSuchElementException("no video opened") }
            .observeOn(AndroidSchedulers.mainThread())

    override fun loadVideoBatch(): Observable<ItemBatch> =
        mediaRepository.observeVideoBatch()
            .observeOn(AndroidSchedulers.mainThread())
}
